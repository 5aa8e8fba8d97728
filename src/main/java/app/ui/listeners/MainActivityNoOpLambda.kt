/*
 * A callback whose invocation only reads the activity's class and changes nothing.
 */
package app.ui.listeners

import com.mivelor.calculator.main.MainActivity

class MainActivityNoOpLambda(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity::class.java
    }
}

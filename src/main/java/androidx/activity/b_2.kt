package androidx.activity

import com.mivelor.calculator.main.MainActivity

/**
 * R8 lambda group of the app, callers use its obfuscated name: kind 5 turns the editor's and
 * result's weight and text-size animations back on, once the text replaced with them off is laid out.
 */
class b_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as MainActivity).setEditorVisible(true)
    }
}

/*
 * Task that calls the callback with null, meaning no result.
 */
package app.feedback2

class NullCallback(val callback: (String?) -> Unit) : Function0<Unit> {

    override fun invoke() = callback(null)

}

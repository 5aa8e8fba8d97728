/*
 * A stateless callback that does nothing; collapse uses it as its default.
 */
package app.feedback

object NoOpAction : () -> Unit {

    override fun invoke() {}
}

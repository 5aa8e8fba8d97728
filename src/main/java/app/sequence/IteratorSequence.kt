/*
 * Wraps one existing iterator, and every iterator() call returns that same instance, so elements
 * read through one call are gone for the next.
 */
package app.sequence

internal class IteratorSequence(private val iterator: Iterator<Any?>) : ElementSource<Any?> {
    override fun iterator(): Iterator<Any?> {
        return iterator
    }
}

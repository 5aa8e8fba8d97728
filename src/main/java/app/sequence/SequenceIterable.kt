/*
 * Adapts an ElementSource to Iterable so it works in for loops, asking the source for a new
 * iterator on each call.
 */
package app.sequence

internal class SequenceIterable(private val source: ElementSource<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return source.iterator()
    }
}

/*
 * Lazily applies transform to each element as next is called. Each iterator() call starts a fresh
 * source iterator.
 */
package app.sequence

internal class MappedSequence<T, R>(
    private val source: ElementSource<T>, private val transform: (T) -> R
) : ElementSource<R> {
    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            val iterator = source.iterator()
            /**
             * Delegates without calling transform, so transform runs once per element actually
             * retrieved.
             */
            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): R {
                return transform(iterator.next())
            }
        }
    }
}

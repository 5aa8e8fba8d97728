/*
 * Lazily skips the first count elements of a source, and each new iterator starts skipping again
 * from its own count. Chained drops merge into one DropSequence over the original source by adding
 * their counts.
 */
package app.sequence

internal class DropSequence<T : Any?>(private val source: ElementSource<T>, private val count: Int) :
    ElementSource<T>, LimitedSequence<T> {

    init {
        // A negative n passed to drop also fails here, when the new DropSequence is built.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): ElementSource<T> {
        val newCount = count + n
        // If the sum overflows, for example count Int.MAX_VALUE plus n 1, it goes negative, so
        // this sequence is wrapped instead of merged.
        if (newCount < 0) return DropSequence(this, n)
        else return DropSequence(source, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = source.iterator()
        private var remaining = count

        // Skips the elements that are still to be dropped
        private fun drop() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}

// Stand-in for the stdlib-internal DropTakeSequence: the drop that DropSequence implements.
package app.sequence

interface LimitedSequence<T> {
    fun drop(n: Int): ElementSource<T>
}

// Stand-in for kotlin.sequences.Sequence as the stdlib internals in app/sequence and sequence/ name
// it; it is a Sequence, so the stdlib's own sequence functions apply.
package app.sequence

interface ElementSource<T> : Sequence<T>

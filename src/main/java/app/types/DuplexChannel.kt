/*
 * A Pipeline from T to V that also names Producer of V, adding no members.
 */
package app.types

interface DuplexChannel<T : Any?, V : Any?> : Pipeline<T, V>, Producer<V>

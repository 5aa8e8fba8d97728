// Stand-in for kotlin.coroutines.Continuation under the R8 name that the ed/ flow internals
// (kotlinx-coroutines) use: the type only.
package mc;

public interface d_2<T> {
}

// Stand-in for kotlin.Unit under the R8 name that the ed/ flow internals (kotlinx-coroutines) use:
// the type only.
package jc;

public final class f {
}

// Stand-in for a kotlinx-coroutines channel type under its R8 name (ed/d_2.kt holds one): the type only.
package dd;

public interface k_2 {
}

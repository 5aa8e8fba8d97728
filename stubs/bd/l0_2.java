// Stand-in for kotlinx-coroutines' Dispatchers under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) reads: a = the served Dispatchers.Default.
package bd;

public final class l0_2 {
    public static final hd.c_2 a = new hd.c_2();
}

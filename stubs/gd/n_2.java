// Stand-in for kotlinx-coroutines' MainDispatcherLoader under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) reads: a.t0() = the served
// Dispatchers.Main.immediate as a context.
package gd;

import kotlinx.coroutines.Dispatchers;

public final class n_2 {
    public static final n_2 a = new n_2();

    public mc.f t0() {
        return new mc.f(Dispatchers.getMain().getImmediate());
    }
}

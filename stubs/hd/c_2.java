// Stand-in for kotlinx-coroutines' DefaultScheduler under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) names: the served Dispatchers.Default as a context.
package hd;

import kotlinx.coroutines.Dispatchers;

public final class c_2 extends mc.f {
    public c_2() {
        super(Dispatchers.getDefault());
    }
}

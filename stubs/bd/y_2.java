// Stand-in for kotlinx-coroutines' CoroutineScope under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) uses: the served interface.
package bd;

public interface y_2 extends kotlinx.coroutines.CoroutineScope {
}

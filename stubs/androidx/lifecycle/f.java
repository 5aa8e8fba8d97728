// Stand-in for AndroidX lifecycle's CloseableCoroutineScope under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) uses: hands on to the served class.
package androidx.lifecycle;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public final class f implements bd.y_2, Closeable {
    private final CloseableCoroutineScope scope;

    public f(mc.f context) {
        this.scope = new CloseableCoroutineScope(context.context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void close() {
        scope.close();
    }
}

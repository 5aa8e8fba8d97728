// Stand-in for kotlin.coroutines.CoroutineContext under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) uses: a holder of the served context;
// a_2.a_3.c is Element.plus.
package mc;

import kotlin.coroutines.CoroutineContext;

public class f {
    public final CoroutineContext context;

    public f(CoroutineContext context) {
        this.context = context;
    }

    public static final class a_2 {
        public static final class a_3 {
            public static f c(f element, f context) {
                return new f(element.context.plus(context.context));
            }
        }
    }
}

// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under the R8 name that the ed/ flow
// internals (kotlinx-coroutines) carry: the attributes they set.
package oc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}

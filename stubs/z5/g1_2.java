// Stand-in for the measurement (Google Analytics for Firebase) flag list under the R8 name that
// app/security/AppSecurityUtils.java reads (a): no flags here.
package z5;

import java.util.Collections;
import java.util.List;

public final class g1_2 {
    public static final List a = Collections.emptyList();
}

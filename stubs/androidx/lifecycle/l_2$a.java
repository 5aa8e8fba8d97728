// Stand-in for androidx.lifecycle.Lifecycle.Event under the R8 name that ed/b_2.kt names: the type only.
package androidx.lifecycle;

public class l_2$a {
}

// Stand-in for AppCompat's WithHint under the R8 name that app/security/AppSecurityUtils.java
// (AppCompatHintHelper) uses: the served interface, a() handing on to getHint().
package androidx.appcompat.widget;

public interface v1_2 extends WithHint {
    default CharSequence a() {
        return getHint();
    }
}

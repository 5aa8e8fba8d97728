// Stand-in for a measurement (Google Analytics for Firebase) flag supplier under the R8 name that
// app/security/AppSecurityUtils.java implements: a_6() gives the flag's value.
package z5;

public interface e1_2 {
    Object a_6();
}

// Stand-in for Tink's key Parameters (com.google.crypto.tink.Parameters, bundled obfuscated in the
// ads SDK, not served) under the R8 name that app/security/AppSecurityUtils.java uses: the type only.
package a1;

public abstract class d_2 {
}

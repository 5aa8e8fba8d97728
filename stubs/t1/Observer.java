// Stand-in for a Google Mobile Ads SDK internal under an obfuscated name (the observer that
// com/google/android/gms/internal/ads/o00.java holds): the type only.
package t1;

public interface Observer {
}

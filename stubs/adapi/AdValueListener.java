// Stand-in for Google Mobile Ads' OnPaidEventListener (com.google.android.gms.ads, not served)
// under the renamed name that ads/AdValueTracker.java uses. The app's listener body stands in
// AdValueTracker.onPaidEvent (R8 inlined it there), so no member of it is called.
package adapi;

public interface AdValueListener {
}

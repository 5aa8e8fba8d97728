// Stand-in for a Google Mobile Ads SDK internal (renamed package), which no served package holds:
// only the members that app/util/AppUtils.java uses.
package adevents;

public interface AdEventListener {
    void onAdEvent();
}

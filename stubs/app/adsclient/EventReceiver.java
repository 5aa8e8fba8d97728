// Stand-in for the Google Mobile Ads SDK's AppEventListener (not served) under the renamed name that
// app/sync/MessengerClient.java delivers app events to: onEvent(name, info).
package app.adsclient;

public interface EventReceiver {
    void onEvent(String name, String info);
}

// Stand-in for a Retrofit internal under a renamed package (as app/metrics/ActionTask.java names it): the call's callback.
package ie;

public interface ResponseCallback {
    void onFailure(HttpCall.CallState call, Throwable error);

    void onResponse(HttpCall.CallState call, HttpResponse2 response);
}

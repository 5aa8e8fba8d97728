// Stand-in for an OkHttp type under a renamed package, in the field-access form that
// app/net/InstrumentedCall.java (Firebase Performance's OkHttp callback) uses: the call's callback.
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(calls.Call call, IOException error);

    void onResponse(calls.Call call, Response response);
}

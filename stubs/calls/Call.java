// Stand-in for an OkHttp type under a renamed package, in the field-access form that
// app/net/InstrumentedCall.java (Firebase Performance's OkHttp callback) uses: a call and its request.
package calls;

public class Call {
    public http.Request request;
}

// Stand-in for an OkHttp type under a renamed package, in the field-access form that
// app/net/InstrumentedCall.java (Firebase Performance's OkHttp callback) uses: a request's URL and method.
package http;

public class Request {
    public HttpUrl url;
    public String method;
}

// Stand-in for an OkHttp type under a renamed package, in the field-access form that
// app/net/InstrumentedCall.java (Firebase Performance's OkHttp callback) uses: a URL as text.
package http;

public class HttpUrl {
    public String urlString;
}

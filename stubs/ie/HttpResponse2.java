// Stand-in for a Retrofit internal under a renamed package (as app/metrics/ActionTask.java names it): a response, a type only.
package ie;

public final class HttpResponse2 {
}

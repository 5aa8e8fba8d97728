// Stand-in for DataTransport's Transformer under a renamed package: the served interface.
package transport;

public interface Transformer extends com.google.android.datatransport.Transformer<Object, Object> {
}

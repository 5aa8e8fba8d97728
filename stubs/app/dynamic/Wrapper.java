// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic, not served) under the
// renamed name that app/sync/MessengerClient.java wraps a context in: holds the object.
package app.dynamic;

public final class Wrapper<T> {
    public final T wrapped;

    public Wrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}

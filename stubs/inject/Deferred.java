// Stand-in for firebase-components' inject.Deferred under its renamed package: a value that comes
// later, and the handler that receives its provider.
package inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}

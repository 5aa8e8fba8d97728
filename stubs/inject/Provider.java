// Stand-in for firebase-components' inject.Provider under its renamed package: the served interface.
package inject;

public interface Provider<T> extends com.google.firebase.inject.Provider<T> {
}

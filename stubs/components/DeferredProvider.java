// Stand-in for firebase-components' OptionalProvider (package-private in the served library), which
// app/crashreport casts its Deferred to.
package components;

import inject.Deferred;

public interface DeferredProvider<T> extends Deferred<T> {
}

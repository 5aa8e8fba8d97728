// Stand-in for a type that app/inject/AppDependencies.java names, an SDK's dependency holder
// whose library is not identified: a provider of a dependency. Nothing calls a member of it.
package app.provider;

public interface Provider<T> {
}

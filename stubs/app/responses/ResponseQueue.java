// Stand-in for a type that app/inject/AppDependencies.java names, an SDK's dependency holder
// whose library is not identified: the response queue its provider gives. Nothing calls a member of it.
package app.responses;

public interface ResponseQueue {
}

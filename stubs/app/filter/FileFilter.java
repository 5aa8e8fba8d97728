// Stand-in for a type that app/inject/AppDependencies.java names, an SDK's dependency holder
// whose library is not identified: the file filter it holds. Nothing calls a member of it.
package app.filter;

public interface FileFilter {
}

// Stand-in for a Room/SQLite-closing internal under a renamed package (androidx internal, not
// served under this name): the one method CurrencyBindingCallback implements.
package app.arch;

public interface Transform {
    Object apply(Object obj);
}

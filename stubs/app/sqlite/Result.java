// Stand-in for a SQLite statement internal under a renamed package: the call CurrencyBindingCallback makes.
package app.sqlite;

public interface Result {
    void configure(Object arg);
}

// Stand-in for Room's auto-closing helper internals (private in room-runtime): the holder type that
// CurrencyBindingCallback casts to.
package app.sync;

public final class ClosingHelper {
    public static final class TransactionHolder {
    }
}

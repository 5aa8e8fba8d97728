// Stand-in for a data-transport uploader internal under a renamed package (not served under this
// name): the one method CurrencyBindingCallback implements.
package app.guard;

public final class SyncGuard {
    public interface Section {
        Object reportInvalidCounts();
    }
}

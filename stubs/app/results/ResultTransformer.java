// Stand-in for an unidentified library callback that R8 merged into app/sync/CurrencyLookup's lambda
// group: the listener whose accept that group leaves empty.
package app.results;

public final class ResultTransformer {
    public interface Listener {
        void accept(Source source);
    }
}

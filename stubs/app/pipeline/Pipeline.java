// Stand-in for an unidentified library interface that R8 merged into app/sync/CurrencyLookup's
// lambda group; CurrencyLookup calls none of its members.
package app.pipeline;

public final class Pipeline {
    public static final class Stage {
        public interface Step {
        }
    }
}

// Stand-in for an unidentified library listener registry that R8 merged into app/events/ValueMapper:
// the token its events receive.
package dispatch;

public final class EventRegistry {
    public interface Token {
    }
}

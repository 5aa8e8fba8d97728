// Stand-in for data-transport's LogEventDropped under a renamed package: the reason CurrencyBindingCallback names.
package app.metrics;

public final class DroppedEvent {
    public enum Reason { INVALID_PAYLOD }
}

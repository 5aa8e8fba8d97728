// Stand-in for a deferred SDK component under a renamed package (its owner is not known): the
// initialize() that app/events/ContextCheck calls once the component's provider is available.
package deferred;

public interface DeferredComponent {
    void initialize();
}

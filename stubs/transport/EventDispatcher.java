// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The transport (TransportManager), a type only.
package transport;

public class EventDispatcher {
}

// Stand-in for Crashlytics' SessionReportingCoordinator under the renamed name app/events casts its
// Continuation target to; the report callback reads nothing from it.
package reporting;

public class CurrencyRepository {
}

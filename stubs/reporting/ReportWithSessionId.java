// Stand-in for Crashlytics' CrashlyticsReportWithSessionId under a renamed package: the served class.
package reporting;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public abstract class ReportWithSessionId extends CrashlyticsReportWithSessionId {
}

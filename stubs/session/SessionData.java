// Stand-in for Crashlytics' StaticSessionData under a renamed package: the served class.
package session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public abstract class SessionData extends StaticSessionData {
}

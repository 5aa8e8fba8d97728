// Stand-in for Firebase A/B Testing's FirebaseABTesting under a renamed package: the served class.
package abt;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class FirebaseABTesting extends com.google.firebase.abt.FirebaseABTesting {
    public FirebaseABTesting(Context context, Provider<AnalyticsConnector> analytics, String originService) {
        super(context, analytics, originService);
    }
}

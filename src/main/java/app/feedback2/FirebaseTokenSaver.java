package app.feedback2;

import app.analytics.Analytics;

import com.google.android.gms.internal.ads.s_2;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import app.unit.Unit;

import app.intrinsics.Intrinsics;

public final class FirebaseTokenSaver implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter("task", task);
        // Every Throwable, including one thrown by getResult(), is caught and passed to s_2.t.
        try {
            String token = (String) task.getResult();
            if (token != null) {
                // Only a non-empty token from a successful task is saved; null or empty leaves the
                // stored value alone.
                if (task.isSuccessful() && (token.length() > 0)) {
                    Analytics.putString("lib_feedback_firebase_token", token);
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable error) {
            s_2.t(error);
        }
    }
}

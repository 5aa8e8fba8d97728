/*
 * Stores a completed task's string result under the lib_feedback_firebase_token preference, but
 * only when the task succeeded and the string is non-empty. Anything thrown while reading the
 * result is caught and handed to s_2.t, so it does not propagate.
 */
package app.feedback2;

import prefs.LibraryPreferences;

import com.google.android.gms.internal.ads.s_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTokenSaver implements OnCompleteListener<String> {

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            // getResult throws on a failed task, and the catch below absorbs that.
            String token = task.getResult();
            if (token != null) {
                if (task.isSuccessful() && (token.length() > 0)) {
                    LibraryPreferences.INSTANCE.putString("lib_feedback_firebase_token", token);
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable error) {
            s_2.t(error);
        }
    }
}

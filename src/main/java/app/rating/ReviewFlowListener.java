/*
 * Handles completion of the in-app review info request. On success with a non-null ReviewInfo, it
 * launches the review flow and attaches ReviewLaunchErrorListener and ReviewLaunchListener to the
 * launch task; those listeners later clear the tracker's pending flag. On request failure, it
 * clears the flag itself, sends RatingEvent.ERROR to the session's listener if one is set, and
 * logs the exception.
 */
package app.rating;

import android.app.Activity;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
	public final TopActivityTracker monitor;
	public final InAppReviewSession owner;
	/** IAR機能を起動するのに必要な依存関係を保持します。 */
	public final ReviewManager manager;
	public final Activity activity;
	public final Function0<Unit> callback;

	public ReviewFlowListener(final TopActivityTracker monitor, final InAppReviewSession owner, final ReviewManager manager, final Activity activity, final Function0<Unit> callback) {
		this.monitor = monitor;
		this.owner = owner;
		this.manager = manager;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final Task<ReviewInfo> request) {
		final TopActivityTracker monitor = this.monitor;
		final InAppReviewSession owner = this.owner;
		final ReviewManager manager = this.manager;
		final Activity activity = this.activity;
		final Function0<Unit> callback = this.callback;

		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monitor, "$monitor");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "$manager");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "task");

		// isSuccessful is false both when the request failed and when it was canceled.
		if (request.isSuccessful()) {
			s_2.F("IAR request success");
			//request.getResult() is the review info
			final ReviewInfo reviewInfo = request.getResult();
			//リクエストの成功時にはリザルトが含まれるはずだがnullの可能性もゼロではない
			if (reviewInfo != null) {
				// The outcome of this task drives the rest of the flow through the two listeners
				// below.
				final Task<Void> launchTask = manager.launchReviewFlow(activity, reviewInfo);
				// The failure listener runs on TaskExecutors.MAIN_THREAD. On a failed launch both
				// listeners run, and each clears inProgress.
				launchTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReviewLaunchErrorListener(monitor, owner));
				// With no executor given, the Tasks API runs this listener on the main thread.
				launchTask.addOnCompleteListener(new ReviewLaunchListener(monitor, owner, callback));
			}
		} else {
			monitor.setPending(false);
			// The listener is optional; if null nobody is notified, but the flag is already
			// cleared.
			final RatingCallback listener = owner.listener;
			if (listener != null) {
				listener.onEvent(RatingEvent.ERROR);
			}
			s_2.F("IAR request failure");
			// getException returns null for a canceled task, so null can be logged here.
			final Exception error = request.getException();
			s_2.F(error);
		}
	}
}

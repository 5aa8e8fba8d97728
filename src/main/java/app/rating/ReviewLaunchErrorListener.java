/*
 * Failure handler for the review flow launch task. It clears the tracker's pending flag, reports
 * RatingEvent.ERROR to the session's listener when one is set, and logs a message and the
 * exception. It runs alongside ReviewLaunchListener, whose failure branch also clears the flag and
 * reports ERROR.
 */
package app.rating;

import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.tasks.OnFailureListener;

public final class ReviewLaunchErrorListener implements OnFailureListener {
	public final TopActivityTracker monitor;
	public final InAppReviewSession owner;

	public ReviewLaunchErrorListener(final TopActivityTracker monitor, final InAppReviewSession owner) {
		this.monitor = monitor;
		this.owner = owner;
	}

	@Override
	public final void onFailure(final Exception it) {
		final TopActivityTracker monitor = this.monitor;
		final InAppReviewSession owner = this.owner;

		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monitor, "$monitor");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

		// Cleared first, so the flag is already false when the listener is called.
		monitor.setPending(false);
		final RatingCallback listener = owner.listener;
		if (listener != null) {
			listener.onEvent(RatingEvent.ERROR);
		}
		// The launch-specific message tells this failure apart from a request failure.
		s_2.F("IAR error happened while launch");
		s_2.F(it); //タスクの失敗時の例外
	}
}

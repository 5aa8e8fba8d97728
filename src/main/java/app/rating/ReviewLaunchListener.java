/*
 * Completion handler for the review flow launch task. It clears the pending flag on any outcome.
 * On failure it logs the exception and sends RatingEvent.ERROR to the session's listener if
 * present; on success it invokes the caller's callback. The callback is a Function0, so it
 * receives nothing about what the user did in the review window.
 */
package app.rating;

import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewLaunchListener implements OnCompleteListener<Void> {
	public final TopActivityTracker monitor;
	public final InAppReviewSession owner;
	public final Function0<Unit> callback;

	public ReviewLaunchListener(final TopActivityTracker monitor, final InAppReviewSession owner, final Function0<Unit> callback) {
		this.monitor = monitor;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final Task<Void> it) {
		final TopActivityTracker monitor = this.monitor;
		final InAppReviewSession owner = this.owner;
		final Function0<Unit> callback = this.callback;

		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monitor, "$monitor");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

		// Runs before the branch so that both outcomes leave the tracker not pending.
		monitor.setPending(false);
		if (!it.isSuccessful()) {
			s_2.F("IAR launch failure");
			// May be null if the task was canceled rather than failed.
			final Exception error = it.getException();
			s_2.F(error); //タスクの失敗時の例外
			final RatingCallback listener = owner.listener;
			if (listener != null) {
				listener.onEvent(RatingEvent.ERROR);
			}
		} else {
			//レビューウィンドウ起動成功
			s_2.F("IAR launch success");

			// Invoked only on success; the failure branch never calls it.
			callback.invoke();
		}
	}
}

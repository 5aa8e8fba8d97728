package app.rating;

import com.google.android.gms.internal.ads.s_2;
import d6.PlayTask;

/**
 * Runs for every launch outcome, and inProgress is cleared whether the launch succeeded or failed.
 */
public final class ReviewLaunchListener implements d6.TaskCompleteListener {
	public final TopActivityTracker monitor;
	public final InAppReviewSession owner;
	public final tc.a_2 callback;

	public ReviewLaunchListener(final TopActivityTracker monitor, final InAppReviewSession owner, final tc.a_2 callback) {
		this.monitor = monitor;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final PlayTask it) {
		final TopActivityTracker monitor = this.monitor;
		final InAppReviewSession owner = this.owner;
		final tc.a_2 callback = this.callback;

		uc.i_2.f("$monitor", monitor);
		uc.i_2.f("this$0", owner);
		uc.i_2.f("$callback", callback);
		uc.i_2.f("it", it);

		monitor.inProgress = false;
		if (!it.isSuccessful()) {
			s_2.F("IAR launch failure");
			final Exception error = it.getException();
			s_2.F(error); //タスクの失敗時の例外
			final RatingCallback listener = owner.listener;
			if (listener != null) {
				listener.onEvent(RatingEvent.ERROR);
			}
		} else {
			//レビューウィンドウ起動成功
			s_2.F("IAR launch success");

			// Only a successful launch reaches callback.b(). A failed launch reports ERROR to the
			// listener instead.
			callback.b();
		}
	}
}

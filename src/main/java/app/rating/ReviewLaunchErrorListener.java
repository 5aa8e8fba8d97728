package app.rating;

import com.google.android.gms.internal.ads.s_2;

/**
 * Failure path of the launch task, registered alongside ReviewLaunchListener. inProgress is
 * cleared before the optional listener hears ERROR.
 */
public final class ReviewLaunchErrorListener implements d6.TaskFailureListener {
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

		uc.i_2.f("$monitor", monitor);
		uc.i_2.f("this$0", owner);
		uc.i_2.f("it", it);

		monitor.inProgress = false;
		final RatingCallback listener = owner.listener;
		if (listener != null) {
			listener.onEvent(RatingEvent.ERROR);
		}
		s_2.F("IAR error happened while launch");
		s_2.F(it); //タスクの失敗時の例外
	}
}

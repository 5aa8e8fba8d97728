package app.rating;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import d6.CallbackExecutors;
import d6.ListenableTask;
import d6.PlayTask;
import d6.TaskCompletion;
import d6.TaskFactory;
import j7.ReviewResultReceiver;

/**
 * Handles completion of the review-info request. On success it starts the review flow, and on
 * failure it clears inProgress and reports ERROR.
 */
public final class ReviewFlowListener implements d6.TaskCompleteListener {
	public final TopActivityTracker monitor;
	public final InAppReviewSession owner;
	/** IAR機能を起動するのに必要な依存関係を保持します。 */
	public final j7.e_2 manager;
	public final Activity activity;
	public final tc.a_2 callback;

	public ReviewFlowListener(final TopActivityTracker monitor, final InAppReviewSession owner, final j7.e_2 manager, final Activity activity, final tc.a_2 callback) {
		this.monitor = monitor;
		this.owner = owner;
		this.manager = manager;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final PlayTask request) {
		final TopActivityTracker monitor = this.monitor;
		final InAppReviewSession owner = this.owner;
		final j7.e_2 manager = this.manager;
		final Activity activity = this.activity;
		final tc.a_2 callback = this.callback;

		uc.i_2.f("$monitor", monitor);
		uc.i_2.f("this$0", owner);
		uc.i_2.f("$manager", manager);
		uc.i_2.f("$activity", activity);
		uc.i_2.f("$callback", callback);
		uc.i_2.f("task", request);

		if (request.isSuccessful()) {
			s_2.F("IAR request success");
			//request.getResult() is the review info
			final j7.a_2 reviewInfo = (j7.a_2) request.getResult();
			//リクエストの成功時にはリザルトが含まれるはずだがnullの可能性もゼロではない
			if (reviewInfo != null) {
				final ListenableTask launchTask;
				// When b() is true no dialog is started. An already completed task takes the
				// launch task's place, so the same listeners still run and clear inProgress.
				if (reviewInfo.b()) {
					launchTask = TaskFactory.forResult(null);
				} else {
					final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
					intent.putExtra("confirmation_intent", reviewInfo.a());
					intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
					final TaskCompletion<Void> completion = new TaskCompletion<Void>();
					// The listeners below wait on completion.task, which is handed to this
					// receiver.
					intent.putExtra("result_receiver", new ReviewResultReceiver(manager.b, completion));
					activity.startActivity(intent);
					launchTask = completion.task;
				}
				// The failure listener runs on CallbackExecutors.DEFAULT. On a failed launch both
				// listeners run, and each clears inProgress.
				launchTask.addOnFailureListener(CallbackExecutors.DEFAULT, new ReviewLaunchErrorListener(monitor, owner));
				launchTask.addOnCompleteListener(new ReviewLaunchListener(monitor, owner, callback));
			}
		} else {
			// inProgress is cleared before the listener is called, so the listener already sees it
			// as false.
			monitor.inProgress = false;
			final RatingCallback listener = owner.listener;
			if (listener != null) {
				listener.onEvent(RatingEvent.ERROR);
			}
			s_2.F("IAR request failure");
			final Exception error = request.getException();
			s_2.F(error);
		}
	}
}

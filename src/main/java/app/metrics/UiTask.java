/*
 * A Runnable that acts by kind. Kind 0 takes a memory reading the way MemorySampler does. Kind 1
 * hands a Runnable to BaseActivity.postIfAlive. Any other kind sets a DiscountViewModel's loading
 * state from whether a ScrollView can scroll. Target and arg are cast in run, so a mismatch with
 * kind throws ClassCastException only when the task executes.
 */
package app.metrics;

import android.widget.ScrollView;
import androidx.lifecycle.ViewModelProvider;
import discount.DiscountViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.mivelor.calculator.discount.DiscountCalculatorActivity;
import app.activity.BaseActivity;
import g7.RandomUtils;
import ga.MemorySnapshot;
import ha.MemoryReading;

public final class UiTask implements Runnable {

	public final int kind;
	public final Object target;
	public final Object arg;

	/**
	 * 引数付きのタスクです。
	 * kindによってタスクが異なります。
	 *
	 * 0: MemoryCollector
	 * 1: BaseActivity
	 * その他: DiscountCalculatorActivity
	 *
	 * @param target 受け取り手
	 * @param kind   種別
	 * @param arg    引数
	 */
	public UiTask(final Object target, final int kind, final Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				MemoryCollector collector = (MemoryCollector) this.target;
				final MemoryReading reading = collector.buildReading((MemorySnapshot) this.arg);
				if (reading != null) {
					// A null snapshot gives a null reading, which is not queued.
					collector.readings.add(reading);
				}
				break;
			}
			case 1: {
				final BaseActivity baseActivity = (BaseActivity) this.target;
				final Runnable runnable = (Runnable) this.arg;
				final int flag = BaseActivity.FLAG_NONE;

				// Each check throws if its value is null, before any work is done.
				Intrinsics.checkNotNullParameter(baseActivity, "this$0");
				Intrinsics.checkNotNullParameter(runnable, "$runnable");
				// The runnable is not run directly; postIfAlive decides whether and when it runs.
				baseActivity.postIfAlive(runnable);
				break;
			}
			default: {
				final DiscountCalculatorActivity activity = (DiscountCalculatorActivity) this.target;
				final ScrollView scrollView = (ScrollView) this.arg;

				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(scrollView, "$this_apply");
				// Loading becomes true when canScroll returns false, and false when it returns
				// true.
				final boolean isEnabled = !RandomUtils.canScroll(scrollView);
				// ViewModelProvider scoped to the activity returns that activity's existing
				// DiscountViewModel or creates one, so this updates the shared instance.
				new ViewModelProvider(activity).get(DiscountViewModel.class).getLoadingState().setValue(isEnabled);
				break;
			}
		}
	}
}

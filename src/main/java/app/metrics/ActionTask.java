/*
 * A Runnable that holds a kind code, a target and two arguments, and on run casts them and
 * performs one of three actions chosen by kind. Kind 0 passes the target and both arguments to
 * GaugeManager.a. Kind 1 marks a DiscountViewModel as calculating and then reports one string to a
 * ResultCallback. Every other kind delivers an HTTP response to a ResponseCallback, or an
 * IOException if the call was canceled. The constructors store values without checks, so a type
 * that does not match kind only fails as a ClassCastException inside run.
 */
package app.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;
import ha.MetricCallback;
import ie.HttpCall.CallState.CallStateHolder;
import ie.HttpResponse2;
import ie.ResponseCallback;
import java.io.IOException;
import discount.DiscountViewModel;
import tc.ResultCallback;

public final class ActionTask implements Runnable {

	/**
	 * Selects the branch in run; every value other than 0 and 1 falls to the HTTP response case.
	 */
	public final int kind;
	public final Object target;
	/**
	 * Meaning depends on kind: for kind 1, arg1 is the String and arg2 the callback; for the
	 * default case, arg1 is the callback and arg2 the response.
	 */
	public final Object arg1, arg2;
	
	/**
	 * 引数付きのタスクです。
	 * kindによってタスクが異なります。
	 *
	 * 0: GaugeManager
	 * 1: DiscountViewModel
	 * その他: CallStateHolder
	 *
	 * @param target 受け取り手
	 * @param kind 種別
	 * @param arg1 引数1
	 * @param arg2 引数2
	 */
	public ActionTask(final int kind, final Object target, final Object arg1, final Object arg2) {
		this.kind = kind;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				GaugeManager.a((GaugeManager) this.target, (String) this.arg1, (MetricCallback) this.arg2);
				break;
			}
			case 1: {
				final DiscountViewModel discountViewModel = (DiscountViewModel) this.target;
				final ResultCallback callback = (ResultCallback) this.arg2;
				final String emptyResultStr = (String) this.arg1;

				uc.i_2.f("this$0", discountViewModel);
				uc.i_2.f("$callback", callback);
				uc.i_2.f("$emptyResultStr", emptyResultStr);
				// Set before the callback fires, so the callback already sees the model in the
				// calculating state.
				discountViewModel.setCalculating(true);
				// The same string fills all three result slots.
				callback.onResult(emptyResultStr, emptyResultStr, emptyResultStr);
				break;
			}
			default: {
				final CallStateHolder self = (CallStateHolder) this.target;
				final ResponseCallback responseCallback = (ResponseCallback) this.arg1;
				final HttpResponse2 response = (HttpResponse2) this.arg2;
				// Cancellation is checked when the task runs, not when it is built, so a call
				// canceled after queuing gets onFailure with "Canceled" instead of its response.
				if (self.callState.call.isCanceled()) {
					responseCallback.onFailure(self.callState, new IOException("Canceled"));
				} else {
					responseCallback.onResponse(self.callState, response);
				}
				break;
			}
		}
	}

	/**
	 * Shortcut for kind 1; its parameter order puts the callback before the string, unlike the
	 * general constructor.
	 */
	public ActionTask(final DiscountViewModel target, final ResultCallback arg2, final String arg1) {
		this.kind = 1;
		this.target = target;
		this.arg2 = arg2;
		this.arg1 = arg1;
	}
}

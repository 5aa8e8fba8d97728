/*
 * A Runnable that acts by kind code. Kind 0 builds a metric event from a MemorySnapshot and
 * appends it to a MetricCollector's events. Kind 1 passes an EventData's event and state to an
 * EventDispatcher. Any other kind reports one string in all three slots of a ResultCallback. Casts
 * happen in run, so mismatched types fail only when the task executes.
 */
package app.metrics;

import fa.EventData;
import fa.EventDispatcher;
import ga.MemorySnapshot;
import ha.MetricEvent;
import tc.ResultCallback;

public final class DispatchTask implements Runnable {

	/**
	 * Any value other than 0 or 1 selects the ResultCallback branch.
	 */
	public final int kind;
	public final Object target;
	public final Object arg;
	
	/**
	 * 引数付きのタスクです。
	 * kindによってタスクが異なります。
	 *
	 * 0: MetricCollector
	 * 1: EventDispatcher
	 * その他: ResultCallback
	 *
	 * @param target 受け取り手
	 * @param kind 種別
	 * @param arg 引数
	 */
	public DispatchTask(final Object target, final int kind, final Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				MetricCollector collector = (MetricCollector) this.target;

				// buildEvent may return null; such results are dropped, not queued.
				final MetricEvent event = collector.buildEvent((MemorySnapshot) this.arg);
				if (event != null) {
					collector.events.add(event);
				}
				break;
			}
			case 1: {
				EventDispatcher dispatcher = (EventDispatcher) this.target;
				EventData ed = (EventData) this.arg;
				dispatcher.dispatch(ed.event, ed.state);
				break;
			}
			default: {
				final ResultCallback callback = (ResultCallback) this.target;
				final String emptyResultStr = (String) this.arg;

				uc.i_2.f("$callback", callback);
				uc.i_2.f("$emptyResultStr", emptyResultStr);
				callback.onResult(emptyResultStr, emptyResultStr, emptyResultStr);
				break;
			}
		}
	}
}

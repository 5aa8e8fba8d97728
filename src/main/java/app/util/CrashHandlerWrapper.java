/*
 * Wraps a thread's uncaught-exception handler: each uncaught exception first triggers
 * RatingUtils.INSTANCE.recordOpenCount(true), then goes to the wrapped handler.
 */
package app.util;

import com.mivelor.calculator.common.RatingUtils;

public final class CrashHandlerWrapper implements Thread.UncaughtExceptionHandler {

	public final Thread.UncaughtExceptionHandler delegate;

	public CrashHandlerWrapper(Thread.UncaughtExceptionHandler exceptionHandler) {
		this.delegate = exceptionHandler;
	}

	@Override
	public final void uncaughtException(final Thread thread, final Throwable throwable) {
		RatingUtils.INSTANCE.recordOpenCount(true);
		// A null delegate is allowed; the exception is then not passed on anywhere.
		Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.delegate;
		if (uncaughtExceptionHandler != null) {
			uncaughtExceptionHandler.uncaughtException(thread, throwable);
		}
	}
}

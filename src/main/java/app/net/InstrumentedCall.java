/*
 * Wraps an HTTP Callback so that each finished call feeds a RequestMetricBuilder before the
 * wrapped callback sees it. The builder is created per instance from the given EventDispatcher,
 * while the timer and start time come from whoever started the call. On failure, the request URL,
 * method and start time are copied in by hand, and the timer and builder go to e_2.d. On a
 * response, FirebasePerfOkHttpClient.a receives the response, the builder, and the start and
 * current elapsed times. In both paths the delegate runs last.
 */
package app.net;

import calls.Call;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import http.Callback;
import http.HttpUrl;
import http.Request;
import http.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import metrics.RequestMetricBuilder;

import timing.MemorySnapshot;

import transport.EventDispatcher;

public final class InstrumentedCall implements Callback {

	public final Callback delegate;
	public final RequestMetricBuilder metricBuilder;

	/**
	 * Request start in microseconds, supplied by the caller; only the failure path writes it into
	 * the builder itself, the response path passes it along.
	 */
	public final long startTimeUs;
	public final MemorySnapshot timer;

	public InstrumentedCall(final Callback delegate, final EventDispatcher transportManager,
			final MemorySnapshot timer, final long startTimeUs) {
		this.delegate = delegate;
		metricBuilder = new RequestMetricBuilder(transportManager);
		this.startTimeUs = startTimeUs;
		this.timer = timer;
	}

	@Override
	public final void onFailure(final Call call, final IOException exc) {
		final Request request = call.request;
		if (request != null) {
			final HttpUrl url = request.url;

			if (url != null) {
				URL parsedUrl = null;
				try {
					parsedUrl = new URL(url.urlString);
				} catch (MalformedURLException e) {
					// A malformed URL string ends onFailure here, so the delegate's onFailure is
					// not reached for that call.
					throw new RuntimeException(e);
				}
				metricBuilder.setUrl(parsedUrl.toString());
			}

			final String method = request.method;

			if (method != null) {
				metricBuilder.setHttpMethod(method);
			}
		}

		metricBuilder.setRequestStartTime(startTimeUs);

		androidx.activity.e_2.d(timer, metricBuilder, metricBuilder);

		delegate.onFailure(call, exc);
	}

	@Override
	public final void onResponse(final Call call, final Response response) {
		final long currentTime = timer.getElapsedMicros();
		FirebasePerfOkHttpClient.a(response, metricBuilder, startTimeUs, currentTime);
		delegate.onResponse(call, response);
	}
}

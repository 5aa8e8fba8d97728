/*
 * Wraps an Apache HttpClient ResponseHandler so that each handled response first completes a
 * RequestMetricBuilder and then goes to the wrapped handler. It records the completion time and
 * status code, plus the Content-Length and Content-Type headers when they are usable. The metric
 * is then built, and only after that is the delegate's result returned.
 */
package app.net;

import java.io.IOException;

import metrics.RequestMetricBuilder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import timing.MemorySnapshot;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {

	public final ResponseHandler<? extends T> delegate;

	public final MemorySnapshot timer;

	public final RequestMetricBuilder metricBuilder;

	public InstrumentedResponseHandler(final ResponseHandler<? extends T> delegate, final MemorySnapshot timer,
			final RequestMetricBuilder metricBuilder) {
		this.delegate = delegate;
		this.timer = timer;
		this.metricBuilder = metricBuilder;
	}

	@Override
	public final T handleResponse(final HttpResponse response) throws IOException {
		// Completion is timed on entry, so time the delegate spends reading or parsing is not
		// included. Because build() also runs before the delegate, a failing delegate still leaves
		// a built metric.
		metricBuilder.setResponseCompletedTime(timer.getElapsedMicros());
		metricBuilder.setResponseCode(response.getStatusLine().getStatusCode());
		final Long responseContentLength = getContentLength(response);
		if (responseContentLength != null) {
			metricBuilder.setResponsePayloadBytes(responseContentLength.longValue());
		}
		final String contentType = getContentType(response);
		if (contentType != null) {
			RequestMetricBuilder responseMetricBuilder = metricBuilder;
			responseMetricBuilder.setResponseContentType(contentType);
		}
		metricBuilder.build();
		return (T) delegate.handleResponse(response);
	}

	// The Content-Length header as a number, or null when it is missing or not a number.
	private static Long getContentLength(final HttpResponse response) {
		final Header header = response.getFirstHeader("content-length");
		try {
			// A header value of "abc" throws NumberFormatException and yields null, so no payload
			// size is set; a missing header gives null the same way.
			return header != null ? Long.valueOf(Long.parseLong(header.getValue())) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// The Content-Type header's value, or null when it is missing.
	private static String getContentType(final HttpResponse response) {
		final Header header = response.getFirstHeader("content-type");
		return header != null ? header.getValue() : null;
	}

}

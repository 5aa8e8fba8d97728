/*
 * Wraps an HttpURLConnection so that connecting, reading the response and opening its streams also
 * fill a RequestMetricBuilder, with times taken from a shared MemorySnapshot. The first call to
 * connect, or to any method that goes through recordRequestMethod, resets the timer and records
 * the start. The first read of the response code or message records when the response began.
 * Response bodies come back wrapped in InstrumentedInputStream and request bodies in
 * InstrumentedOutputStream, each given the same builder and timer. Most IOExceptions from the
 * connection are passed with the timer and builder to e_2.d and then rethrown unchanged.
 */
package app.net;

import com.google.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.Logger2;

import metricdata.RequestMetric;

import metrics.RequestMetricBuilder;

import timing.MemorySnapshot;

public final class InstrumentedConnection {

	public static final Logger2 LOG = Logger2.getInstance();

	public final HttpURLConnection connection;
	public final RequestMetricBuilder metricBuilder;
	public final MemorySnapshot timer;

	/**
	 * -1 means the request has not started; connect and recordRequestMethod set it once, so later
	 * calls keep the first start time.
	 */
	public long startTimeUs = -1L;

	/**
	 * -1 until getResponseCode or getResponseMessage first runs; the elapsed time read then is
	 * stored once as the time the response was initiated.
	 */
	public long responseStartUs = -1L;

	public InstrumentedConnection(final HttpURLConnection connection, final MemorySnapshot timer, final RequestMetricBuilder metricBuilder) {
		this.connection = connection;
		this.metricBuilder = metricBuilder;
		this.timer = timer;
		metricBuilder.setUrl(connection.getURL().toString());
	}

	public final void connect() throws IOException {

		if (startTimeUs == -1L) {
			timer.reset();
			startTimeUs = timer.startMicros;
			metricBuilder.setRequestStartTime(startTimeUs);
		}

		try {
			connection.connect();
		} catch (IOException e) {
			// A failed connect still reaches e_2.d with the timer and builder before the exception
			// goes to the caller.
			androidx.activity.e_2.d(timer, metricBuilder, metricBuilder);
			throw e;
		}
	}

	public final Object getContent() throws IOException {
		final MemorySnapshot timer2 = timer;
		recordRequestMethod();
		// The response code is read outside the try, so an IOException here propagates without
		// going through e_2.d.
		final int responseCode = connection.getResponseCode();
		final RequestMetricBuilder metricBuilder2 = metricBuilder;
		metricBuilder2.setResponseCode(responseCode);
		Object objectContent = null;
		try {
			objectContent = connection.getContent();
		} catch (IOException e) {
			androidx.activity.e_2.d(timer2, metricBuilder2, metricBuilder2);
			throw e;
		}

		// A stream result is wrapped and build() is not called here, because its body has not been
		// read yet. Any other result is already complete, so type, length (-1 when
		// HttpURLConnection does not know it) and completion time are set and the metric is built
		// at once.
		if (objectContent instanceof InputStream) {
			metricBuilder2.setResponseContentType(connection.getContentType());
			objectContent = new InstrumentedInputStream((InputStream) objectContent, metricBuilder2, timer2);
		} else {
			metricBuilder2.setResponseContentType(connection.getContentType());
			metricBuilder2.setResponsePayloadBytes(connection.getContentLength());
			metricBuilder2.setResponseCompletedTime(timer2.getElapsedMicros());
			metricBuilder2.build();
		}
		return objectContent;
	}

	public final Object getContentWithTypes(final Class[] types) throws IOException {
		final MemorySnapshot timer2 = timer;
		recordRequestMethod();
		final int responseCode = connection.getResponseCode();
		final RequestMetricBuilder metricBuilder2 = metricBuilder;
		metricBuilder2.setResponseCode(responseCode);
		Object objectContentWithTypes = null;
		try {
			objectContentWithTypes = connection.getContent(types);
		} catch (IOException e) {
			androidx.activity.e_2.d(timer2, metricBuilder2, metricBuilder2);
			throw e;
		}
		// Same split as getContent: stream results are wrapped, other results finish and build the
		// metric now.
		if (objectContentWithTypes instanceof InputStream) {
			metricBuilder2.setResponseContentType(connection.getContentType());
			objectContentWithTypes = new InstrumentedInputStream((InputStream) objectContentWithTypes, metricBuilder2, timer2);
		} else {
			metricBuilder2.setResponseContentType(connection.getContentType());
			metricBuilder2.setResponsePayloadBytes(connection.getContentLength());
			metricBuilder2.setResponseCompletedTime(timer2.getElapsedMicros());
			metricBuilder2.build();
		}
		return objectContentWithTypes;
	}

	@Override
	public final boolean equals(final Object obj) {
		// Equality, hash code and string form all defer to the wrapped connection.
		return connection.equals(obj);
	}

	public final InputStream getErrorStream() {
		final HttpURLConnection connection2 = connection;
		final RequestMetricBuilder responseCode = metricBuilder;
		recordRequestMethod();
		try {
			final int code = connection2.getResponseCode();
			responseCode.setResponseCode(code);
		} catch (IOException e) {
			// A failure to read the code is only logged, because this method declares no checked
			// exception and the error stream is still returned.
			LOG.debug("IOException thrown trying to obtain the response code");
		}
		final InputStream errorStream = connection2.getErrorStream();
		if (errorStream != null) {
			return new InstrumentedInputStream(errorStream, responseCode, timer);
		}
		// Null when the connection has no error stream; it is returned without a wrapper.
		return errorStream;
	}

	public final InputStream getInputStream() throws IOException {

		final MemorySnapshot timer2 = timer;
		recordRequestMethod();
		final int responseCode = connection.getResponseCode();
		final RequestMetricBuilder metricBuilder2 = metricBuilder;
		metricBuilder2.setResponseCode(responseCode);
		// Code and content type are recorded before the body is opened, so they are present even
		// when getInputStream then fails.
		metricBuilder2.setResponseContentType(connection.getContentType());
		try {
			final InputStream inputStream = connection.getInputStream();
			if (inputStream != null) {
				return new InstrumentedInputStream(inputStream, metricBuilder2, timer2);
			}
			return inputStream;
		} catch (IOException e) {
			androidx.activity.e_2.d(timer2, metricBuilder2, metricBuilder2);
			throw e;
		}
	}

	/**
	 * Opening the request body does not call recordRequestMethod, so it neither starts the timer
	 * nor sets the method.
	 */
	public final OutputStream getOutputStream() throws IOException {
		final MemorySnapshot timer2 = timer;
		final RequestMetricBuilder metricBuilder2 = metricBuilder;
		try {
			final OutputStream outputStream = connection.getOutputStream();
			if (outputStream != null) {
				return new InstrumentedOutputStream(outputStream, metricBuilder2, timer2);
			}
			return outputStream;
		} catch (IOException e) {
			androidx.activity.e_2.d(timer2, metricBuilder2, metricBuilder2);
			throw e;
		}
	}

	public final int getResponseCode() throws IOException {

		recordRequestMethod();

		if (responseStartUs == -1L) {
			responseStartUs = timer.getElapsedMicros();
			// The time is stored through metricBuilder.builder and
			// RequestMetric.setTimeToResponseInitiated on its v field, not through a
			// RequestMetricBuilder setter.
			final q_2.a_2 builder = metricBuilder.builder;
			builder.r();
			RequestMetric.setTimeToResponseInitiated((RequestMetric) builder.v, responseStartUs);
		}

		try {
			final int responseCode = connection.getResponseCode();
			metricBuilder.setResponseCode(responseCode);
			return responseCode;
		} catch (IOException e) {
			androidx.activity.e_2.d(timer, metricBuilder, metricBuilder);
			throw e;
		}
	}

	public final String getResponseMessage() throws IOException {

		final HttpURLConnection connection2 = connection;
		recordRequestMethod();

		if (responseStartUs == -1L) {
			responseStartUs = timer.getElapsedMicros();
			final q_2.a_2 builder = metricBuilder.builder;
			builder.r();
			RequestMetric.setTimeToResponseInitiated((RequestMetric) builder.v, responseStartUs);
		}

		try {
			final String responseMessage = connection2.getResponseMessage();
			// The message is fetched first; the code is then read only to record it in the
			// builder.
			metricBuilder.setResponseCode(connection2.getResponseCode());
			return responseMessage;
		} catch (IOException e) {
			androidx.activity.e_2.d(timer, metricBuilder, metricBuilder);
			throw e;
		}
	}

	@Override
	public final int hashCode() {
		return connection.hashCode();
	}

	// Starts the timer once and records the request method, defaulting to POST or GET.
	public final void recordRequestMethod() {

		// Same one-time start as connect, so whichever of the two runs first fixes the start time.
		if (startTimeUs == -1L) {
			timer.reset();
			startTimeUs = timer.startMicros;
			metricBuilder.setRequestStartTime(startTimeUs);
		}

		final String requestMethod = connection.getRequestMethod();
		if (requestMethod != null) {
			metricBuilder.setHttpMethod(requestMethod);
		} else if (connection.getDoOutput()) {
			metricBuilder.setHttpMethod("POST");
		} else {
			metricBuilder.setHttpMethod("GET");
		}

	}

	@Override
	public final String toString() {
		return connection.toString();
	}
}

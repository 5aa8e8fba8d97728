/*
 * Samples the app's used heap at a fixed rate on one background thread and queues each sample as a
 * MemoryReading. startCollecting cancels any running schedule and starts a new MemorySampler. That
 * sampler calls buildReading and adds each non-null result to readings, a ConcurrentLinkedQueue
 * written from the executor thread. Restarting replaces the schedule but keeps the readings
 * already collected.
 */
package app.metrics;

import com.google.protobuf.q_2;
import ga.MemorySnapshot;
import ga.MemoryUtils;
import ha.MemoryReading;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import z9.Logger2;

/**
 * アプリのメモリ使用状況を収集します。
 */
public final class MemoryCollector {

	public static final Logger2 logger = Logger2.getInstance();

	/** ランタイムのインスタンスを保持します。 */
	public final Runtime runtime;
	/** タスクスケジューラです。 */
	public final ScheduledExecutorService executor;
	/** メモリ使用状況を保持します。 */
	public final ConcurrentLinkedQueue<MemoryReading> readings;

	/** 現在のタスクです。 */
	public ScheduledFuture task;
	/** タスクの起動間隔を保持します。 */
	public long intervalMs;

	public MemoryCollector() {
		// A single thread, so samples never overlap one another.
		this.executor = Executors.newSingleThreadScheduledExecutor();
		this.runtime = Runtime.getRuntime();
		this.task = null;
		this.intervalMs = -1L;
		this.readings = new ConcurrentLinkedQueue<>();
	}

	/**
	 * 収集を開始します。
	 *
	 * @param recordingInterval 記録間隔でもある
	 */
	public final synchronized void startCollecting(final long recordingInterval, final MemorySnapshot memorySnapshot) {
		// Because the method is synchronized, two callers cannot both cancel and replace task at
		// the same time.
		this.intervalMs = recordingInterval;
		if (this.task != null) {
			// cancel(false) lets a sample already in progress finish instead of interrupting it.
			this.task.cancel(false);
			this.task = null;
		}
		try {
			// The initial delay of 0 takes the first sample at once; a non-positive interval makes
			// scheduleAtFixedRate throw IllegalArgumentException, which is not caught here.
			this.task = this.executor.scheduleAtFixedRate(new MemorySampler(this, memorySnapshot), 0, recordingInterval, TimeUnit.MILLISECONDS);
		} catch (RejectedExecutionException e) {
			// On rejection task stays null and only this log line records the failure.
			logger.log("Unable to start collecting Memory Metrics: " + e.getMessage());
		}
	}

	/** 監視対象のアプリのメモリ使用状況を1件取得します。 */
	public final MemoryReading buildReading(final MemorySnapshot snapshot) {
		if (snapshot == null) {
			// No snapshot means no reading; callers skip the null.
			return null;
		}
		final long userTime = snapshot.baseTime;
		// Timestamp is the base time plus elapsed time, e.g. baseTime 1000 and elapsed 250 gives
		// 1250.
		final long monitorTime = userTime + snapshot.elapsed();

		final q_2.a_2 builder = MemoryReading.newBuilder();
		builder.r();
		MemoryReading.setTimestamp((MemoryReading) builder.v, monitorTime);

		//使用中のヒープをKB単位で記録
		final long usedMemoryBytes = (this.runtime.totalMemory() - this.runtime.freeMemory());
		final int gap = MemoryUtils.toInt(usedMemoryBytes / 1024);
		builder.r();
		MemoryReading.setUsedMemoryKb((MemoryReading) builder.v, gap);

		return (MemoryReading) builder.p();
	}
}

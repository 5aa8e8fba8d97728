package analytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object BackgroundExecutors {
	/**
	 * Gets a [ThreadPoolExecutor] for running background jobs.
	 */
	val threadPool = run {
		// Core and maximum both equal the processor count. With an unbounded queue, extra tasks
		// wait instead of adding threads.
		val parallelism = Runtime.getRuntime().availableProcessors()
		ThreadPoolExecutor(parallelism, parallelism, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
	}

	/**
	 * Gets a [ExecutorService] that always runs all submitted tasks in a single thread.
	 */
	val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
}

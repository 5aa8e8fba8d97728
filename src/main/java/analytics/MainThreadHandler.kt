/*
 * Shared Handler that posts work to the main thread's looper.
 */
package analytics

import android.os.Handler
import android.os.Looper

internal object MainThreadHandler {
	val mainHandler = Handler(Looper.getMainLooper())
}

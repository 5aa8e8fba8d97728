package extensions

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and resumes the caller with the exception after a dispatch on the default dispatcher.
suspend fun suspendAndThrow(v: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() resumes through the caller's own dispatcher, so the exception surfaces
            // there and not on Default.
            continuation.intercepted().resumeWithException(v)
        }
        // Tells the caller to stay suspended until the dispatched resume.
        COROUTINE_SUSPENDED
    }
}

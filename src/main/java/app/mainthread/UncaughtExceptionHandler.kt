/*
 * Coroutine context element stored under the CoroutineExceptionHandler key whose handleException
 * is empty, so exceptions passed to it are dropped without logging.
 */
package app.mainthread

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UncaughtExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {}

}

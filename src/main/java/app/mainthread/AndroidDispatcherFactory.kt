/*
 * Builds the main-thread coroutine dispatcher on top of a Handler bound to the main Looper, using
 * an asynchronous Handler where the platform offers one. The dispatcher is created once, when the
 * object is first used, and createAsyncHandler stays public so other Loopers can get the same kind
 * of Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AndroidDispatcherFactory {
    @JvmField
    val mainDispatcher: MainDispatcher? = runCatching {
        HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()))
    }.getOrNull()

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Handler.createAsync exists from API 28; below it the hidden async constructor is used, and
        // a plain Handler where that is missing too.
        if (Build.VERSION.SDK_INT < 28) {
            return try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
        val createAsyncMethod = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        // createAsync is static, so it is invoked with a null receiver.
        return createAsyncMethod.invoke(null, looper) as Handler
    }

    @Volatile
    private var choreographer: Choreographer? = null

}

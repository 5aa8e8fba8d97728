package app.mainthread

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
        val createAsyncMethod = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        // Static method, so the receiver is null. Async handler messages are not held back by sync
        // barriers.
        return createAsyncMethod.invoke(null, looper) as Handler
    }

    @Volatile
    private var choreographer: Choreographer? = null

}

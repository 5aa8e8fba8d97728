// Stand-in for firebase-messaging's package-private WithinAppServiceConnection.BindRequest (merged
// by R8 into app.tip.TaskRunnable kind 2). Called members only.
package app.messaging

import android.content.Intent
import java.util.concurrent.CompletableFuture

object IntentDispatcher {
    class DispatchTask(@JvmField val intent: Intent) {
        @JvmField val completer = CompletableFuture<Void?>()
    }
}

/*
 * Looks up the TopicsManager system service from the context and passes it to TopicsManagerBase.
 */
package ads.topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerWrapper(context: Context) : TopicsManagerBase(
    context.getSystemService(
        TopicsManager::class.java
    )
)

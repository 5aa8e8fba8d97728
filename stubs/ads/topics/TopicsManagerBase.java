// Stand-in for ads-adservices' TopicsManagerImplCommon (androidx.privacysandbox.ads, not served),
// the base that ads/topics/TopicsManagerWrapper.kt extends: it holds the platform TopicsManager.
package ads.topics;

import android.adservices.topics.TopicsManager;

public class TopicsManagerBase {
    protected final TopicsManager mTopicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        this.mTopicsManager = topicsManager;
    }
}

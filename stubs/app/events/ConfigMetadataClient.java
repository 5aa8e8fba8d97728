// Stand-in for Remote Config's ConfigMetadataClient as app/events/ContextCheck reads it: the
// metadata preferences and their lock, which the served class keeps private.
package app.events;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}

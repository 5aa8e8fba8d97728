// Stand-in for Remote Config's ConfigFetchHandler as app/events/ContextCheck reads it: its metadata
// client, which the served class keeps private.
package app.events;

public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}

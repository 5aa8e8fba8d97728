// Stand-in for Remote Config's ConfigCacheClient under a renamed package (private fields in the
// served library): the cached container task and the storage client.
package configstore;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
    public ConfigStorageClient storageClient;
}

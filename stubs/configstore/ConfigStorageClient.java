// Stand-in for Remote Config's ConfigStorageClient under a renamed package: the context and the
// name of the file it stores configs in.
package configstore;

import android.content.Context;

public class ConfigStorageClient {
    public Context context;
    public String fileName;
}

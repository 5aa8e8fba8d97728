// Stand-in for firebase-common's LibraryVersionComponent under a renamed package: the extractor
// that reads a version string from a Context.
package app.version;

import android.content.Context;

public final class VersionSource {
    public interface CursorFilter {
        String installerName(Context context);
    }
}

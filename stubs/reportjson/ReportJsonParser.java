// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (its parsers are private in the served
// library): the object-parser callback, and an entry parsed as its name/value pairs.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportJsonParser {
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Map<String, String> parseEntry(JsonReader reader) throws IOException {
        Map<String, String> entry = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            entry.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return entry;
    }
}

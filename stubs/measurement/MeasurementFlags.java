// Stand-in for an obfuscated Google Analytics for Firebase (measurement) internal, which no served
// package holds under this name: only the members that app/util/AppUtils.java uses.
package measurement;

public class MeasurementFlags {
    public static final java.util.List all = java.util.Collections.emptyList();
}

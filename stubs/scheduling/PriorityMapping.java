// Stand-in for DataTransport's PriorityMapping under a renamed package: forwards to the served one.
package scheduling;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static Priority valueOf(int value) {
        return com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(value);
    }
}

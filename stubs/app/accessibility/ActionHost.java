// Stand-in for the AccessibilityNodeInfoCompat that AndroidX's AccessibilityClickableSpanCompat
// holds (renamed here): the wrapped node the span performs its action on.
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ActionHost {
    public final AccessibilityNodeInfo nodeInfo;

    public ActionHost(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}

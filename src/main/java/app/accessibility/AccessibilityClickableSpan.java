/*
 * Click handler for a span in accessibility text; a click hands the span's stored action to the
 * host's node info, along with the span's id.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final ActionHost host;
    public final int action;

    public AccessibilityClickableSpan(int spanId, ActionHost host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The id is sent under this fixed key so the node receiving the action can tell which span
        // was clicked.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.nodeInfo.performAction(this.action, bundle);
    }
}

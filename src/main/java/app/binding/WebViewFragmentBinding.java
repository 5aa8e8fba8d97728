/*
 * Concrete binding for the web view layout, with no variables or observables. Beyond placing the
 * root LinearLayout, the progress bar and the WebView into their slots, it only keeps the dirty
 * flag that invalidateAll() sets and executeBindings() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public final class WebViewFragmentBinding extends WebViewBase {
    /**
     * Maps progress_bar to slot 1 and web_view to slot 2, so mapBindings() finds them by id; slot
     * 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public WebViewFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private WebViewFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ProgressBar) bindings[1], (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIdMap.put(com.mivelor.calculator.R.id.progress_bar, 1);
        viewIdMap.put(com.mivelor.calculator.R.id.web_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public final class WebViewFragmentBinding extends WebViewBase {
    /**
     * Maps progress_bar to slot 1 and web_view to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public WebViewFragmentBinding(androidx.databinding.d_2 component, View view) {
        Object[] bindings = ViewDataBinding.W(component, view, 3, null, viewIdMap);
        super(component, view, (ProgressBar) bindings[1], (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.U();
    }

    @Override
    public final void O() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean S() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void U() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.Z();
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    static {
        viewIdMap.put(com.mivelor.calculator.R.id.progress_bar, 1);
        viewIdMap.put(com.mivelor.calculator.R.id.web_view, 2);
    }
}

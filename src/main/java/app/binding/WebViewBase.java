package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a web view screen that shows a progress bar.
 */
public abstract class WebViewBase extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBase(Object component, View view, ProgressBar progressBar, WebView webView) {
        super(0, view, component);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}

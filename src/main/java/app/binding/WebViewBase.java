/*
 * Abstract binding for the web view layout, holding its progress bar and WebView. Its static
 * inflate() creates the binding through DataBindingUtil from the activity_web_view layout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBase extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBase(Object component, View view, ProgressBar progressBar, WebView webView) {
        // No local observable slots are reserved.
        super(component, view, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebViewBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_web_view, root, attachToRoot);
    }
}

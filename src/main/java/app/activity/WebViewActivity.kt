/*
 * Shows the page named by the subclass's getUrl inside the toolbar screen, with JavaScript on and
 * a ProgressChromeClient tracking load progress. Any exception during setup shows a short error
 * toast and finishes the activity.
 */
package app.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.binding.WebViewBase
import com.mivelor.calculator.R

abstract class WebViewActivity : ToolbarActivity() {
    lateinit var binding2: WebViewBase

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // binding2 is only assigned by createContent during super.onCreate, so it can be read
            // only after that call.
            val webView = binding2.webView
            webView.settings.setJavaScriptEnabled(true)
            webView.webChromeClient = ProgressChromeClient(binding2)
            webView.loadUrl(getUrl())
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_rendering_contents, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    abstract fun getUrl(): String

    final override fun createContent(container: LinearLayout): View {
        // The view is inflated without attaching, because ToolbarActivity adds the returned root
        // to the container itself.
        binding2 = WebViewBase.inflate(LayoutInflater.from(this), container, false)
        binding2.lifecycleOwner = this
        return binding2.root
    }
}

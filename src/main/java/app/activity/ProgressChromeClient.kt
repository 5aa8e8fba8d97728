/*
 * Drives the progress bar of a WebViewBase binding from WebView load progress and hides it at 100
 * with INVISIBLE, so its space stays reserved.
 */
package app.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.WebViewBase

class ProgressChromeClient(val binding: WebViewBase) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.progress = newProgress
        }
        super.onProgressChanged(view, newProgress)

    }
}

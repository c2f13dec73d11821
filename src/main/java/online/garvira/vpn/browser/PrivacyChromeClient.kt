/*
 * Passes a WebView's load progress and each page title it receives straight to the two constructor
 * callbacks, and keeps no state of its own. Left unset, each callback goes to a companion function
 * that drops the value.
 */
package online.garvira.vpn.browser

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page's load progress and title to the callbacks.
 */
class PrivacyChromeClient(
    private val onProgress: (Int) -> Unit = { ignoreProgress(it) },
    private val onTitle: (String) -> Unit = { ignoreTitle(it) },
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        onTitle(title)
    }

    companion object {
        @JvmStatic
        fun ignoreProgress(progress: Int): Any = Unit

        @JvmStatic
        fun ignoreTitle(title: String): Any = Unit
    }
}

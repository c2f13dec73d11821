package online.garvira.vpn.browser

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.concurrent.atomic.AtomicInteger

/**
 * Answers requests to hosts on the ad-block list with an empty response and reports the page's
 * blocked count; page start and finish go to the callbacks.
 */
class PrivacyWebViewClient(
    private val adBlocker: AdBlocker,
    private val onPageStarted: (String) -> Unit = { ignorePageStarted(it) },
    private val onBlockedAds: (Int) -> Unit = { ignoreProgress(it) },
    private val onPageFinished: (String, String?) -> Unit = { url, title -> ignoreIfCurrent(url, title) },
) : WebViewClient() {

    /** Follows the browser's ad-block switch. */
    @Volatile
    var adBlockEnabled = true

    private val blockedAds = AtomicInteger()

    // Called on a WebView background thread.
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (adBlockEnabled && adBlocker.shouldBlock(request.url.toString())) {
            onBlockedAds(blockedAds.incrementAndGet())
            return adBlocker.createEmptyResponse()
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        blockedAds.set(0)
        onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinished(url, view.title)
    }

    companion object {
        @JvmStatic
        fun ignorePageStarted(url: String): Any = Unit

        @JvmStatic
        fun ignoreProgress(count: Int): Any = Unit

        @JvmStatic
        fun ignoreIfCurrent(url: String?, title: String?): Any = Unit
    }
}

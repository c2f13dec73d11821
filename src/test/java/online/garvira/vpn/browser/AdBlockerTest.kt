/*
 * Checks PrivacyWebViewClient over a loaded AdBlocker. Intercepted requests to a listed host or
 * any of its subdomains get an empty response body, other requests pass through as null, and each
 * block reports a running total to onBlockedAds.
 */
package online.garvira.vpn.browser

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBlockerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun listedHostAndItsSubdomainsGetAnEmptyResponseOthersPass() {
        val blockedCounts = mutableListOf<Int>()
        // load() runs before any request is checked.
        val client = PrivacyWebViewClient(AdBlocker(context).apply { load() }, onBlockedAds = { blockedCounts += it })
        val view = WebView(context)
        // A hand-built request in which only the URL varies; every other field is fixed.
        fun request(url: String) = client.shouldInterceptRequest(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // read() returning -1 means the body is empty.
        assertEquals(-1, request("https://doubleclick.net/ad.js")!!.data.read())
        assertEquals(-1, request("https://stats.g.doubleclick.net/collect")!!.data.read())
        assertNull(request("https://example.com/"))
        // A host that only shares the trailing letters is not a subdomain, so matching goes by
        // whole labels and not by string suffix.
        assertNull(request("https://notdoubleclick.net/"))
        // The callback receives the running total, 1 and then 2, not a 1 for each block.
        assertEquals(listOf(1, 2), blockedCounts)
    }
}

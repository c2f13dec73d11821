/*
 * Runs the browser screen in a new HiltTestHost for each open(), finds its WebView in the decor
 * view and drives it through Compose nodes. Robolectric's WebView shadow records the loads, the
 * history moves and the client that the screen installs. The tab, history and bookmark tests check
 * both the UI and the Room DAO from DatabaseModule, and the restart test destroys the activity and
 * opens a new one over the same database. Tor mode runs TorStandIn's launcher as the native Tor
 * library, while ShadowProxyController records the proxy overrides the app sets and clears. Saves
 * and Tor startup finish off the test thread, so waits poll the semantics or the DAO with
 * timeouts.
 */
package online.garvira.vpn.browser

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.ConnectException
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.HiltTestHost
import online.garvira.vpn.VpnApplication
import online.garvira.vpn.data.local.S
import online.garvira.vpn.di.DatabaseModule
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.tor.TorStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The browser screen with its view model from the app's Hilt graph; Robolectric's WebView shadow is the page engine. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProxyController::class])
class BrowserScreenTest {
    /**
     * Empty rule; each open() supplies the content.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Typed as VpnApplication so the Tor test can set its applicationInfo and find its files
     * folder.
     */
    private val app = ApplicationProvider.getApplicationContext<VpnApplication>()

    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    /**
     * Each call builds a new activity, so calling it a second time models a restart; waitForIdle
     * lets the first composition settle before the test continues.
     */
    private fun open(): ActivityController<HiltTestHost> = Robolectric.buildActivity(HiltTestHost::class.java).setup().also {
        it.get().setContent { CyberCompassTheme { BrowserScreen() } }
        rule.waitForIdle()
    }

    private fun ActivityController<HiltTestHost>.webView(): WebView = findWebView(get().window.decorView)!!

    /**
     * Depth-first search through the androidx children sequence for the first WebView.
     */
    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findWebView(it) }

    private fun go(text: String) {
        // Replaces the address bar text, then sends the IME action to submit it.
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitForIdle()
    }

    /**
     * The long timeout also covers Tor reaching its connected state.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun menu(item: String) {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun addressBarTakesAUrlADomainOrASearchAndTheButtonsDriveTheWebView() {
        val host = open()
        val page = shadowOf(host.webView())
        go("http://example.org/a")
        assertEquals("http://example.org/a", page.lastLoadedUrl)
        go("example.com")
        assertEquals("https://example.com", page.lastLoadedUrl)
        go("tor browser")
        assertEquals("https://duckduckgo.com/?q=tor+browser", page.lastLoadedUrl)

        // Two pushed entries give the shadow a history, so both Back and Forward have a target.
        page.pushEntryToHistory("https://a.test/")
        page.pushEntryToHistory("https://b.test/")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Forward").performClick()
        rule.onNodeWithContentDescription(S.refresh).performClick()
        // Each button called its WebView method exactly once.
        assertEquals(listOf(1, 1, 1), listOf(page.goBackInvocations, page.goForwardInvocations, page.reloadInvocations))
    }

    @Test
    fun tabsOpenSwitchAndCloseAtMostTenInTheGridAndComeBackAfterARestart() {
        val host = open()
        go("one.test")
        rule.onNodeWithContentDescription(S.tabs).performClick()
        rule.onNodeWithContentDescription(S.newTab).performClick()
        rule.onNodeWithContentDescription(S.tabs).performClick()
        go("two.test")
        rule.onNodeWithContentDescription(S.tabs).performClick()
        // Two tabs already exist, so nine more would make eleven; the title still reads ten, so
        // the count does not go past ten.
        repeat(9) { rule.onNodeWithContentDescription(S.newTab).performClick() }
        rule.onNodeWithText("${S.tabs} (10)").assertExists()

        // Clicking the one.test card switches to that tab and loads its URL into the WebView
        // again.
        rule.onNode(hasText("one.test") and hasClickAction()).performClick()
        rule.onNode(hasSetTextAction()).assert(hasText("https://one.test"))
        assertEquals("https://one.test", shadowOf(host.webView()).lastLoadedUrl)
        rule.onNodeWithContentDescription(S.tabs).performClick()
        // A clickable node nested in the two.test card closes that tab, which leaves nine.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasText("two.test"))).performClick()
        rule.onNodeWithContentDescription(S.tabs).performClick()
        rule.onNodeWithText("${S.tabs} (9)").assertExists()

        // A restart: the activity goes, and a new one gets a new view model over the same database.
        host.pause().stop().destroy()
        // Opens the database from the module directly, without the destroyed activity's view
        // model.
        val dao = DatabaseModule.provideDatabase(app).browserDao()
        // Tab saves land in the database asynchronously, so the test waits for all nine before
        // reopening.
        rule.waitUntil(5_000) { runBlocking { dao.getTabs() }.size == 9 }
        open()
        rule.onNodeWithContentDescription(S.tabs).performClick()
        rule.onNodeWithText("${S.tabs} (9)").assertExists()
        rule.onNode(hasText("one.test") and hasClickAction()).assertExists()
    }

    @Test
    fun visitedPagesAreRecordedListedOpenedAndCleared() {
        val host = open()
        // Makes each load call the client's page callbacks, which the history depends on.
        shadowOf(host.webView()).performSuccessfulPageLoadClientCallbacks()
        go("first.test")
        go("second.test")
        menu(S.historyTitle)
        val first = hasText("https://first.test") and hasClickAction()
        // Exactly one clickable entry, so the visit was recorded once.
        rule.waitUntil(5_000) { rule.onAllNodes(first).fetchSemanticsNodes().size == 1 }
        // !hasSetTextAction leaves out the address bar, which shows the same URL.
        rule.onNode(hasText("https://second.test") and hasClickAction() and !hasSetTextAction()).assertExists()

        rule.onNode(first).performClick()
        rule.onNode(hasSetTextAction()).assert(hasText("https://first.test"))
        assertEquals("https://first.test", shadowOf(host.webView()).lastLoadedUrl)
        menu(S.historyTitle)
        rule.onNodeWithText(S.clearHistoryTitle).performClick()
        waitFor(S.noHistory)
    }

    @Test
    fun bookmarksAreAddedOncePerUrlListedOpenedAndDeleted() {
        val host = open()
        val dao = DatabaseModule.provideDatabase(app).browserDao()
        go("saved.test")
        menu(S.addBookmark)
        // Idles the composition in each poll so the add can run, then asks the DAO.
        rule.waitUntil(5_000) { rule.waitForIdle(); runBlocking { dao.findBookmark("https://saved.test") } != null }
        // A second add of the same URL; the single Delete icon below shows that no duplicate was
        // made.
        menu(S.addBookmark)
        go("other.test")
        menu(S.bookmarks)
        val saved = hasText("https://saved.test") and hasClickAction()
        rule.waitUntil(5_000) { rule.onAllNodes(saved).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Delete").assertCountEquals(1)

        rule.onNode(saved).performClick()
        rule.onNode(hasSetTextAction()).assert(hasText("https://saved.test"))
        assertEquals("https://saved.test", shadowOf(host.webView()).lastLoadedUrl)
        menu(S.bookmarks)
        rule.onNodeWithContentDescription("Delete").performClick()
        waitFor(S.noBookmarks)
    }

    @Test
    fun requestsToAListedHostOrItsSubdomainGetAnEmptyResponseAndTheBlockedCountShows() {
        val web = open().webView()
        // The client the screen installed, so blocked requests feed the screen's own counter.
        val client = shadowOf(web).webViewClient
        fun load(url: String) = client.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertEquals(-1, load("https://doubleclick.net/ad.js")!!.data.read())
        assertEquals(-1, load("https://stats.g.doubleclick.net/collect")!!.data.read())
        assertNull(load("https://example.com/"))
        // The two blocked requests show as a count of 2 in the screen's blocked-count label.
        waitFor("\uD83D\uDEE1 2")
    }

    @Test
    fun torModeStartsTorProxiesTheWebViewThroughItsSocksPortRenewsAndTurnsOff() {
        // The installer would have put libTor.so (here the stand-in's launcher) into the native library folder.
        app.applicationInfo.nativeLibraryDir = TorStandIn.installLauncher(File(app.filesDir.parentFile, "lib")).path
        // The list lives in a companion object and keeps entries from earlier tests, so it is
        // cleared first.
        ShadowProxyController.overrides.clear()
        val host = open()
        // Tor mode turned off within the second that Tor waits before it starts: it does not start
        rule.onNodeWithText("\uD83E\uDDC5 Tor").performClick()
        rule.onNodeWithText("Direct (without bridge)").performClick()
        rule.onNodeWithText("Normal").performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // ViewModelProvider returns the activity's own view model, whose Tor manager state is
        // read.
        assertEquals(TorState.STOPPED, ViewModelProvider(host.get())[BrowserViewModel::class.java].torManager.state.value)
        // Cleared again so the next check sees only the override from this start.
        ShadowProxyController.overrides.clear()

        rule.onNodeWithText("\uD83E\uDDC5 Tor").performClick()
        rule.onNodeWithText("\uD83E\uDDC5 Tor Connection").assertExists()
        rule.onNodeWithText("Direct (without bridge)").performClick()
        // Moving the clock on one second lets the delayed start begin.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor(S.torConnected)
        // The WebView is proxied through the SOCKS port as a single override.
        rule.waitUntil { ShadowProxyController.overrides == listOf("socks://127.0.0.1:9050") }
        // The connection succeeds, so something is listening on the port.
        Socket("127.0.0.1", 9050).close()

        // A new identity stops and restarts Tor, which sets the override a second time.
        menu(S.newIdentity)
        waitFor(S.torStopped)
        waitFor(S.torConnected)
        rule.waitUntil { ShadowProxyController.overrides.size == 2 }

        rule.onNodeWithText("Normal").performClick()
        // Normal mode clears the override and stops Tor, so the port then refuses connections.
        rule.waitUntil { ShadowProxyController.overrides.last() == "clear" }
        assertThrows(ConnectException::class.java) { Socket("127.0.0.1", 9050) }
    }
}

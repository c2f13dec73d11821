/*
 * Runs ProfileScreen inside a Hilt test activity against a BackendStub seeded with alice. Alice
 * has a balance, earnings, one referred user, one key, one proxy and one eSIM. Her tokens are
 * issued by the stub and saved in TokenStorage, so the screen's view model loads her profile
 * without a sign-in. Navigation callbacks append route names to calls, letting tests assert which
 * destinations fired and in what order. Helpers scroll the list to a text before clicking it, read
 * the clipboard, and open the menu through the first node with the Button role.
 */
package online.garvira.vpn.presentation.profile

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.HiltTestHost
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.backend.User
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.local.TokenStorage
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import online.garvira.vpn.backend.VpnKey as StubKey

/** ProfileScreen with its view model from the app's Hilt graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    private lateinit var alice: User
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /** The callbacks Navigation.kt passes, by the route each one opens. */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        synchronized(stub.state) {
            alice = stub.state.register("alice", "secret1")
            // These values show up as "150 ₽" and "30 ₽" in the first test.
            alice.balance = 150.0
            alice.totalEarned = 30.0
            // One referred user, so the referral count shown is "1".
            stub.state.register("bob", "secret1").referredBy = "alice"
            // Key 7 in DE expires in 30 days; the keys tab shows its name, and the test clicks it.
            alice.keys += StubKey(7, "DE", "Германия", "vless://a@de:443", LocalDateTime.now().plusDays(30), "month")
            stub.state.grantProxy(alice, stub.state.proxyPlans.first(), stub.state.proxyServers.first())
            stub.state.grantEsim(alice, stub.state.esimPlans.first())
            // The tokens are saved before the activity starts, so the view model finds a signed-in
            // user.
            val (access, refresh) = stub.state.issueTokens(alice)
            runBlocking { TokenStorage(context).saveTokens(access, refresh) }
        }
        val host = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
        host.setContent {
            CyberCompassTheme {
                ProfileScreen(
                    { calls += "auth" }, { calls += "security" }, { calls += "split_tunnel" },
                    { calls += "password_generator" }, { calls += "ip_check" }, { calls += "speed_test" },
                    { calls += "referral" }, { calls += "theme" }, true, { calls += "language" }
                )
            }
        }
        // The username with @ marks the profile as loaded; every test starts from this point.
        waitForText("@alice")
    }

    @After
    fun tearDown() = stub.stop()

    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(10000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the profile's list to the text, then clicks it. */
    private fun click(text: String) {
        // Throws if no list item has the text; the keys check wraps this in runCatching and
        // retries until the keys have loaded.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
    }

    private fun clipboardText() =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Relies on the menu button being the first Button-role node in the tree.
     */
    private fun openMenu() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .onFirst().performClick()

    @Test
    fun showsTheUserAndTheKeysProxiesAndEsimsTabs() {
        rule.onNodeWithText("150 ₽").assertExists()
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("30 ₽").assertExists()

        // Keys arrive after the profile, so the click is retried until it succeeds. It opens the
        // key's details with the flag, which are closed again with S.close.
        rule.waitUntil(10000) { rule.waitForIdle(); runCatching { click("Германия") }.isSuccess }
        rule.onNodeWithText("🇩🇪 Германия").assertExists()
        rule.onNodeWithText(S.close).performClick()

        click(S.proxy)
        val proxy = alice.proxies.single()
        // Clicking the proxy's ip:port row copies its connection string.
        click("${proxy.ip}:${proxy.port}")
        assertEquals(proxy.connection, clipboardText())

        click(S.esim)
        val esim = alice.esims.single()
        click(esim.planName)
        rule.onNodeWithContentDescription("QR").assertExists()
        // Clicking the LPA text copies it unchanged.
        click(esim.qrLpa)
        assertEquals(esim.qrLpa, clipboardText())
    }

    @Test
    fun menuOpensEachDestinationAndTogglesThemeAndAutoConnect() {
        val entries = listOf(
            S.referralProgram to "referral", S.security to "security", S.splitTunneling to "split_tunnel",
            S.passwordGen to "password_generator", S.ipCheck to "ip_check", S.speedTest to "speed_test",
            S.lightTheme to "theme", S.language to "language",
        )
        // The menu is reopened before every entry. Afterwards calls must equal the routes in this
        // order, each exactly once.
        for ((label, _) in entries) {
            openMenu()
            rule.onNodeWithText(label).performClick()
        }
        assertEquals(entries.map { it.second }, calls)

        openMenu()
        rule.onNodeWithText(S.autoConnect).performClick()
        // Auto-connect is written asynchronously, so a fresh AutoConnectManager is polled until it
        // reads enabled.
        rule.waitUntil(5000) { rule.waitForIdle(); runBlocking { AutoConnectManager(context).isEnabled() } }
    }

    @Test
    fun logoutAfterTheConfirmDialogClearsTheTokensThenCallsBack() {
        openMenu()
        rule.onNodeWithText(S.logout).performClick()
        rule.onNodeWithText(S.logoutConfirm).assertExists()
        // The first S.logout click was the menu entry. Of the nodes now showing that text,
        // filterToOne requires exactly one clickable node, which is the dialog's button.
        rule.onAllNodesWithText(S.logout).filterToOne(hasClickAction()).performClick()
        rule.waitUntil(10000) { rule.waitForIdle(); calls == listOf("auth") }
        // By the time the "auth" callback has run, no access token is stored.
        assertNull(runBlocking { TokenStorage(context).getAccessToken() })
    }

    @Test
    fun linkTelegramShowsTheLinkOrItsError() {
        click(S.linkTelegramBtn)
        // Matched by prefix, because the token at the end of the link is made by the stub.
        waitForText(stub.rootUrl + "link/", substring = true)
        // Exactly one link token exists after the first click.
        val token = synchronized(stub.state) { stub.state.linkTokens.keys.single() }
        rule.onNodeWithText(stub.rootUrl + "link/" + token).assertExists()

        synchronized(stub.state) {
            // Dropping every token in the stub leaves the app's stored tokens unrecognised, so the
            // next request fails.
            stub.state.accessTokens.clear()
            stub.state.refreshTokens.clear()
        }
        click(S.linkTelegramBtn)
        waitForText(S.linkTokenError)
        // The failure shows S.linkTokenError and sends the user to no route, not even auth.
        assertTrue(calls.isEmpty())
    }
}

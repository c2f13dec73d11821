/*
 * Drives AuthScreen through sign-in, registration and the Telegram login path inside a Hilt test
 * activity whose graph talks to a BackendStub server. setUp installs AndroidKeyStoreStandIn,
 * starts the stub and points the app at it before the activity is built, so the screen's view
 * model reaches the stub. Each test types into fields found by their text and clicks. It then
 * waits on the UI or on the signedIn flag set by the screen's callback. Finally it checks the
 * stub's users and the token kept by TokenStorage.
 */
package online.garvira.vpn.presentation.auth

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.HiltTestHost
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.local.TokenStorage
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** AuthScreen with its view model from the app's Hilt graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    /**
     * Set only by the callback AuthScreen receives, so it stays false while a request fails or is
     * refused.
     */
    private var signedIn = false

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        val host = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
        host.setContent { CyberCompassTheme { AuthScreen({ signedIn = true }) } }
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Finds the field by its placeholder text and scrolls it into view before typing; the input is
     * appended to whatever the field already holds.
     */
    private fun type(label: String, text: String) = rule.onNodeWithText(label).performScrollTo().performTextInput(text)

    /**
     * Polls for up to 5 seconds until at least one node shows the text, such as the server's
     * message after a refused login.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The condition idles the main looper, where the view model's coroutine goes on. */
    private fun waitForSignIn() = rule.waitUntil(20000) { rule.waitForIdle(); signedIn }

    /**
     * Reads the token through a new TokenStorage on the application context; the tests look it up
     * in the stub's state to show which user it belongs to.
     */
    private fun storedToken() = runBlocking { TokenStorage(ApplicationProvider.getApplicationContext()).getAccessToken() }

    @Test
    fun signInShowsTheServersMessageOnAWrongPasswordAndStoresTheTokensOnTheRightOne() {
        // The account is created in the stub directly, under its state's lock, so only the login
        // itself goes through the app.
        synchronized(stub.state) { stub.state.register("alice", "secret1") }
        type(S.authUsernamePlaceholder, "alice")
        type(S.authPasswordPlaceholder, "wrong")
        rule.onNodeWithText(S.authLoginBtn).performScrollTo().performClick()
        waitForText("Неверный логин или пароль")
        assertFalse(signedIn)

        // Cleared first because type appends, which would otherwise send "wrongsecret1".
        rule.onNodeWithText(S.authPasswordPlaceholder).performTextClearance()
        type(S.authPasswordPlaceholder, "secret1")
        rule.onNodeWithText(S.authLoginBtn).performScrollTo().performClick()
        waitForSignIn()
        assertEquals("alice", stub.state.userForAccessToken(storedToken()!!)!!.username)
    }

    @Test
    fun registerRefusesAMismatchedConfirmationLocallyThenSignsUp() {
        rule.onNodeWithText(S.authTabRegister).performScrollTo().performClick()
        type(S.authUsernamePlaceholder, "bob")
        type(S.authPasswordPlaceholder, "secret1")
        type(S.authPasswordConfirmPlaceholder, "secret2")
        type(S.authTelegramPlaceholder, "@bob")
        rule.onNodeWithText(S.authRegisterBtn).performScrollTo().performClick()
        rule.onNodeWithText(S.authPasswordMismatch).assertExists()
        // The stub still has no users, so the mismatch was caught on the device before any request
        // was made.
        assertTrue(stub.state.users.isEmpty())

        rule.onNodeWithText(S.authPasswordConfirmPlaceholder).performTextClearance()
        type(S.authPasswordConfirmPlaceholder, "secret1")
        rule.onNodeWithText(S.authRegisterBtn).performScrollTo().performClick()
        waitForSignIn()
        assertEquals("@bob", stub.state.users["bob"]!!.telegramHandle)
        assertEquals("bob", stub.state.userForAccessToken(storedToken()!!)!!.username)
    }

    @Test
    fun telegramPageHandsItsUserToTheViewModelAndTheRefusalShows() {
        rule.onNodeWithText(S.authButton).performScrollTo().performClick()
        rule.waitForIdle()
        // The button opens a dialog, and its WebView is found by walking the dialog window's view
        // tree.
        val webView = ShadowDialog.getLatestDialog().window!!.decorView.findWebView()!!
        assertEquals(stub.rootUrl + "telegram-login", shadowOf(webView).lastLoadedUrl)

        // Calls the object registered as the page's "Android" JavaScript interface directly, as
        // the page's script would. The stub refuses this user with 403, the screen shows that
        // refusal, and signedIn stays false.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as TelegramAuthBridge
        bridge.onTelegramAuth("""{"id":100000001,"first_name":"Test","username":"test_user","auth_date":1700000000,"hash":"0"}""")
        waitForText("Auth failed: 403")
        assertFalse(signedIn)
    }

    /**
     * Depth-first search: the view itself if it is a WebView, otherwise the first WebView found
     * under its children in order, or null if there is none.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findWebView() }
}

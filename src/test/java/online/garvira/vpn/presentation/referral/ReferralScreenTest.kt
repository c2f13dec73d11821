/*
 * Checks ReferralScreen, backed by ProfileViewModel from the Hilt graph, for alice with one
 * referred user and 42 earned. The screen must show her referral link, count and earnings, copy
 * the link to the clipboard, share it through a chooser, and call back from the back button. The
 * stub starts when the test instance is built and is stopped in tearDown. Tokens are issued in the
 * stub and saved to TokenStorage before the activity exists, so the view model loads alice
 * directly.
 */
package online.garvira.vpn.presentation.referral

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ReferralScreen with ProfileViewModel from the app's Hilt graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val stub = BackendStub().start().useAsBackend()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stub.stop()

    @Test
    fun showsTheLinkCountAndEarningsAndCopiesAndSharesTheLink() {
        // Installed before TokenStorage saves the tokens below.
        AndroidKeyStoreStandIn.install()
        val alice = synchronized(stub.state) {
            stub.state.register("alice", "secret1").also { alice ->
                alice.totalEarned = 42.0
                stub.state.register("bob", "secret1").referredBy = "alice"
                val (access, refresh) = stub.state.issueTokens(alice)
                runBlocking { TokenStorage(context).saveTokens(access, refresh) }
            }
        }
        var back = false
        val host = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
        host.setContent { CyberCompassTheme { ReferralScreen({ back = true }) } }

        // The link is built from alice's id, and the screen must show exactly this text.
        val link = "https://vpnservice.example/?ref=${alice.id}"
        rule.waitUntil(10000) { rule.onAllNodesWithText(link).fetchSemanticsNodes().isNotEmpty() }
        // bob is the one referral, and 42.0 earned is shown as "42 ₽".
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("42 ₽").assertExists()

        rule.onNodeWithText(S.copy).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copy button also switches to the S.copied text.
        rule.onNodeWithText(S.copied).assertExists()

        rule.onNodeWithText(S.shareLink).performScrollTo().performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; its text may
        // have words before the link but must end with it.
        val chooser = shadowOf(host).nextStartedActivity
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        // The back button is taken to be the first node with the Button role.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        assertTrue(back)
    }
}

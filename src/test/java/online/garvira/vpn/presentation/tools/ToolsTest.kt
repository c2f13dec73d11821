/*
 * Exercises the password generator, IP check and speed test screens with their network requests
 * sent to a BackendStub. The stub is started when the test instance is constructed and stopped
 * after each test. The password is read back through the system clipboard that Robolectric
 * provides. The IP test then points the info URL at an unserved path through a system property.
 * The speed test parses its figures out of the flattened semantics text list.
 */
package online.garvira.vpn.presentation.tools

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.CyberCompassTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tools, their outside addresses pointed at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ToolsTest {
    @get:Rule val rule = createComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets its own started stub, which
     * tearDown stops.
     */
    private val stub = BackendStub().start().useAsBackend()

    @After
    fun tearDown() = stub.stop()

    private fun waitForText(text: String, timeout: Long = 5_000) =
        rule.waitUntil(timeout) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun passwordFollowsLengthAndClassesRegeneratesCopiesAndRatesStrength() {
        rule.setContent { CyberCompassTheme { PasswordGeneratorScreen({}) } }
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        fun copy(): String {
            // The button's label changes from copy to copied after the first click, so both texts
            // are matched.
            rule.onNode(hasText(S.copy) or hasText(S.copied)).performClick()
            rule.onNodeWithText(S.copied).assertExists()
            return clipboard.primaryClip!!.getItemAt(0).text.toString()
        }

        val first = copy()
        // With the defaults the password is 16 characters long and rated strong.
        assertEquals(16, first.length)
        rule.onNodeWithText(S.strong).assertExists()
        rule.onNodeWithContentDescription(S.refresh).performClick()
        assertNotEquals(first, copy())

        // Switching off the toggles at positions 0, 2 and 3 leaves only lowercase letters, which
        // weakens the rating.
        listOf(0, 2, 3).forEach { rule.onAllNodes(isToggleable())[it].performClick() }
        assertTrue(copy().all { it in 'a'..'z' })
        rule.onNodeWithText(S.weak).assertExists()
        // The length slider is the only node with SetProgress; setting it to 8 should give an
        // 8-character password.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
        assertEquals(8, copy().length)
    }

    @Test
    fun ipInfoOfTheServiceShowsAndAFailedRefreshShowsTheError() {
        rule.setContent { CyberCompassTheme { IpCheckScreen({}) } }
        waitForText("127.0.0.1")
        rule.onNodeWithText("Frankfurt am Main").assertExists()

        val missing = stub.rootUrl + "missing"
        // The screen reads its info URL from this property, so the refresh below requests a path
        // the stub does not serve, and the error shown is expected to contain that URL.
        System.setProperty("vpn.ipinfo.url", missing)
        rule.onNodeWithText(S.refresh).performClick()
        waitForText(missing)
    }

    @Test
    fun speedTestShowsPingDownloadAndUploadComputedFromTheTransfers() {
        rule.setContent { CyberCompassTheme { SpeedTestScreen({}) } }
        rule.onNodeWithText(S.startTest).performClick()
        // The refresh button only appears once the whole test has finished, which can take up to
        // 20 seconds.
        waitForText(S.refresh, 20_000)
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        // Each figure is the text two entries before its label; for example, in ["12.5", "ms",
        // "Ping"] indexOf gives 2, so index 0 yields 12.5.
        fun figure(label: String) = texts[texts.indexOf(label) - 2].toDouble()
        assertTrue(figure(S.ping) in 0.0..998.0)
        // at most the whole transfer (200 KB down, 200,000 bytes up) in one millisecond
        assertTrue(figure(S.download) in 0.1..204_800 * 8 / 1000.0)
        // The upload bound is 200,000 × 8 / 1000 = 1600.0, and the download bound is 204,800 × 8 /
        // 1000 = 1638.4.
        assertTrue(figure(S.upload) in 0.1..200_000 * 8 / 1000.0)
    }
}

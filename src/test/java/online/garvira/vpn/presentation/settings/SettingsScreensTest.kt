/*
 * Drives three settings screens under Robolectric and checks what each one stored by asking the
 * same manager object the screen was given, so every assertion checks persisted state rather than
 * only the on-screen text. The security test walks the PIN dialog through its rejection cases,
 * then change, then a confirmed removal, and then flips the two switches. The split tunnel test
 * installs packages into the shadow package manager and checks the tabs, the search, and the
 * exclusion that is pushed to CyberVpnService. The language test switches from Russian to English.
 * Each test resets the stored values it relies on, at its start or in a finally block.
 */
package online.garvira.vpn.presentation.settings

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.data.local.AppLanguage
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.LocaleManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.vpn.CyberVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Security, split tunnelling and language, each stored through its manager. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is the same instance that is passed to SecuritySettingsScreen and SplitTunnelScreen, so
     * reading from it shows what the screen actually wrote.
     */
    private val lock = AppLockManager(context)

    /**
     * Polls until at least one node carries the text, and fails after 5 seconds. It is needed
     * wherever the screen only updates after an asynchronous load or save.
     */
    private fun waitForText(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The two fields are found by their label texts, so the helper only works while the PIN dialog
     * is open.
     */
    private fun enterPins(pin: String, repeat: String) {
        rule.onNodeWithText(S.newPin).performTextReplacement(pin)
        rule.onNodeWithText(S.repeatPin).performTextReplacement(repeat)
        rule.onNodeWithText(S.save).performClick()
    }

    @Test
    fun pinIsSetOnlyAsFourMatchingDigitsThenChangedThenRemovedAfterConfirmAndSwitchesAreStored() {
        // Starting with no PIN and the gate switched on makes the expected switch states below
        // deterministic.
        runBlocking { lock.removePin(); lock.setBiometricGateEnabled(true) }
        rule.setContent { CyberCompassTheme { SecuritySettingsScreen(lock, {}) } }
        waitForText(S.pinNotSet)

        rule.onNodeWithText(S.setPin).performClick()
        // The length check comes before the match check: "12"/"12" matches but fails the
        // four-digit rule.
        enterPins("12", "12")
        waitForText(S.pinMustBe4)
        enterPins("1234", "4321")
        waitForText(S.pinsDontMatch)
        enterPins("1234", "1234")
        waitForText(S.pinSet)
        // Confirms that the saved PIN is really stored, not just that the status label changed.
        assertTrue(runBlocking { lock.verifyPin("1234") })

        rule.onNodeWithText(S.changePin).performClick()
        enterPins("5678", "5678")
        // Saving is asynchronous, so this waits on the stored value instead of on the UI.
        rule.waitUntil(5_000) { runBlocking { lock.verifyPin("5678") } }

        rule.onNodeWithText(S.removePin).performClick()
        rule.onNodeWithText(S.lockWillDisable).assertExists()
        // After the first click the dialog shows a second removePin text, so the match is narrowed
        // to the one inside the dialog.
        rule.onNode(hasText(S.removePin) and hasAnyAncestor(isDialog())).performClick()
        waitForText(S.pinNotSet)
        // Removing the PIN must also turn the lock off.
        assertFalse(runBlocking { lock.hasPinSet() || lock.isLockEnabled() })

        // The switches are addressed by their position in the layout: starting from biometric off
        // and gate on, the two clicks give on and off, which is what the wait below expects.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.waitUntil(5_000) { runBlocking { lock.isBiometricEnabled() && !lock.isBiometricGateEnabled() } }
        // Restores the values that the switch clicks changed.
        runBlocking { lock.setBiometricEnabled(false); lock.setBiometricGateEnabled(true) }
    }

    @Test
    fun appsOfEachTabAreSearchedAndAnExcludedOneIsStored() {
        // Clearing stored exclusions makes the "1 excluded" count below exact.
        runBlocking { lock.setSplitTunnelApps(emptySet()) }
        // FLAG_SYSTEM decides which tab an app appears on, and nonLocalizedLabel is the text the
        // list shows.
        fun install(pkg: String, label: String, system: Boolean) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
        install("org.example.browser", "Example Browser", false)
        install("org.example.mail", "Example Mail", false)
        install("org.example.settings", "Example Settings", true)
        rule.setContent { CyberCompassTheme { SplitTunnelScreen(lock, {}) } }

        waitForText("Example Browser")
        // The first tab lists only non-system apps.
        rule.onNodeWithText("Example Settings").assertDoesNotExist()
        // The search field is the only node with a set-text action.
        rule.onNode(hasSetTextAction()).performTextReplacement("mail")
        rule.onNodeWithText("Example Browser").assertDoesNotExist()
        rule.onNodeWithText("Example Mail").performClick()
        rule.waitUntil(5_000) { runBlocking { lock.getSplitTunnelApps() } == setOf("org.example.mail") }
        // The exclusion is also pushed into the service's companion set, which the tunnel reads.
        assertEquals(setOf("org.example.mail"), CyberVpnService.splitTunnelApps)
        rule.onNodeWithText("1 ${S.appsExcluded}").assertExists()

        rule.onNode(hasSetTextAction()).performTextReplacement("")
        // Clearing the query first makes sure the system tab is filtered by tab alone.
        rule.onNodeWithText(S.systemApps).performClick()
        waitForText("Example Settings")
        rule.onNodeWithText("Example Mail").assertDoesNotExist()
    }

    @Test
    fun choosingALanguageStoresItAndSwitchesTheTextsAtOnce() {
        val locale = LocaleManager(context)
        try {
            rule.setContent { CyberCompassTheme { LanguageScreen(locale, {}) } }
            // The language starts as Russian, so the title is shown in Russian.
            rule.onNodeWithText("Язык").assertExists()
            rule.onNodeWithText("English").performClick()
            waitForText("Language")
            assertEquals(AppLanguage.EN, runBlocking { locale.getLanguage() })
        } finally {
            // Restores Russian even when an assertion fails, since the stored language outlives
            // this test.
            runBlocking { locale.setLanguage(AppLanguage.RU) }
        }
    }
}

/*
 * Exercises LockScreen's PIN keypad and biometric button, and BiometricGateScreen, on a plain
 * FragmentActivity, with Robolectric's biometric shadows answering the prompts. The PIN is stored
 * through a real AppLockManager and checked by its verifyPin. Each test composes a screen whose
 * onSuccess flips unlocked, which swaps the screen for an "unlocked" text. It then presses keys or
 * completes prompts and waits for that flip or for a message.
 */
package online.garvira.vpn.presentation.lock

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.CyberCompassTheme
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The PIN lock and the biometric gate as MainActivity calls them, on a FragmentActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LockTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var activity: FragmentActivity
    /**
     * Compose state, so an onSuccess callback recomposes the content into the "unlocked" text.
     */
    private var unlocked by mutableStateOf(false)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Makes the framework BiometricManager report that authentication is possible, so the
        // screens can open a prompt.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    private fun showLockScreen(biometricAvailable: Boolean) {
        val lock = AppLockManager(activity)
        // PIN 1234 is stored before the screen is shown, and every entry is checked through
        // lock.verifyPin.
        runBlocking { lock.setPin("1234") }
        activity.setContent {
            CyberCompassTheme {
                if (unlocked) Text("unlocked")
                else LockScreen(activity = activity, biometricAvailable = biometricAvailable, onSuccess = { unlocked = true }, onVerifyPin = { pin -> lock.verifyPin(pin) })
            }
        }
    }

    /**
     * Each character is clicked as a key label, with "⌫" as the backspace key.
     */
    private fun press(keys: String) = keys.forEach { rule.onNodeWithText("$it").performClick() }

    // The PIN check and the prompt's callbacks run on the main looper, which waitUntil alone does not turn.
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun wrongPinShowsTheErrorAndClearsTheDotsBackspaceRemovesADigitRightPinUnlocks() {
        showLockScreen(biometricAvailable = false)
        // Without biometrics the button is not shown at all.
        rule.onNodeWithContentDescription(S.biometric).assertDoesNotExist()
        // 1111 is wrong, and the dots must be cleared afterwards so that the next entry starts
        // empty.
        press("1111")
        waitFor { rule.onAllNodesWithText(S.wrongPin).fetchSemanticsNodes().isNotEmpty() }
        // The presses are 1, 2 and 9, then backspace drops the 9, then 3 and 4, giving 1234, which
        // unlocks. Digits left over from the wrong PIN would spoil this.
        press("129⌫34")
        waitFor { unlocked }
    }

    @Test
    fun biometricButtonUnlocksAfterASuccessfulPrompt() {
        showLockScreen(biometricAvailable = true)
        rule.onNodeWithContentDescription(S.biometric).performClick()
        // The prompt opens through the main looper, so the test waits until the shadow holds a
        // current prompt before completing it.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { unlocked }
    }

    @Test
    fun gatePromptsAtOnceOffersRetryAndSignOutOnErrorAndUnlocksOnSuccess() {
        var signedOut = false
        activity.setContent {
            CyberCompassTheme {
                if (unlocked) Text("unlocked")
                else BiometricGateScreen(activity = activity, onSuccess = { unlocked = true }, onUseAnotherAccount = { signedOut = true })
            }
        }
        // The gate prompts on its own as soon as it is composed, without any click.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A user cancel arrives as an error, after which the gate offers retry and sign-out.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
        waitFor { rule.onAllNodesWithText(S.logoutAndRelogin).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(S.logoutAndRelogin).performClick()
        // Signing out only calls back; unlocked is still false, so the gate and its retry button
        // stay on screen.
        waitFor { signedOut }

        // Retry opens a fresh prompt, and its success calls onSuccess.
        rule.onNodeWithText(S.retryBiometric).performClick()
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { unlocked }
    }
}

/*
 * Draws a four-digit PIN pad and unlocks by calling onSuccess, either when onVerifyPin accepts the
 * typed PIN or when a biometric prompt succeeds. The typed digits and the wrong-PIN flag live in
 * two remembered MutableStates: the composable reads them, and the top-level handlers write them.
 * onDigitEntered appends a digit and starts verification, and onBackspace removes the last digit.
 * Keys reach these handlers through dispatcher objects built with the states and callbacks, and
 * the fingerprint button appears only when biometricAvailable is true.
 */
package online.garvira.vpn.presentation.lock

import online.garvira.vpn.presentation.home.HomeDeferredAction
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

@Composable
fun LockScreen(
    activity: FragmentActivity,
    biometricAvailable: Boolean,
    onSuccess: () -> Unit,
    onVerifyPin: suspend (String) -> Boolean,
) {
    // Both states are remembered for the life of the composition and passed by reference to the
    // handlers. When the handlers change them, the dots and the error line recompose.
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(Icons.Default.Lock, contentDescription = null, tint = accentIndigo, modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Text(S.enterPin, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The four dots fill from the left, one per typed digit: for example, with pin "12",
            // dots 0 and 1 are indigo and dots 2 and 3 are dim.
            repeat(4) { i ->
                Box(Modifier.size(16.dp).background(if (i < pin.value.length) accentIndigo else textDim.copy(alpha = 0.3f), CircleShape))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The error text appears only after a rejected PIN; the next keypress clears it.
        Text(if (error.value) S.wrongPin else "", color = redOffline)
        Spacer(modifier = Modifier.height(24.dp))
        // Each row string is split into its characters, which lays out digits 1 to 9 as three rows
        // of three keys.
        listOf("123", "456", "789").forEach { row ->
            Row {
                // Each digit key gets its own dispatcher, built with kind 0 and holding that
                // digit, both states and both callbacks.
                row.forEach { PinKey("$it", LockScreenDeferredAction("$it", pin, error, onVerifyPin, onSuccess, 0)) }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A fixed 72dp box takes the first slot of the bottom row even when the biometric
            // button is hidden, which keeps 0 in the middle column under 8.
            Box(Modifier.size(72.dp), contentAlignment = Alignment.Center) {
                if (biometricAvailable) {
                    // Built with kind 2, the activity and onSuccess, the same arguments that
                    // onBiometricClick takes.
                    TextButton(onClick = HomeDeferredAction(2, activity, onSuccess) as () -> Unit) {
                        Icon(Icons.Default.Fingerprint, contentDescription = S.biometric, tint = accentIndigo, modifier = Modifier.size(32.dp))
                    }
                }
            }
            PinKey("0", LockScreenDeferredAction("0", pin, error, onVerifyPin, onSuccess, 0))
            // Backspace uses kind 1 with only the two states, the same arguments that onBackspace
            // takes.
            PinKey("⌫", HomeDeferredAction(1, pin, error) as () -> Unit)
        }
    }
}

@Composable
private fun PinKey(label: String, onClick: () -> Any?) {
    // Wraps onClick so that its return value is discarded, which lets handlers that return a value
    // serve as the button's click.
    TextButton(onClick = { onClick() }, modifier = Modifier.size(72.dp), shape = CircleShape) {
        Text(label, color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Adds a digit while fewer than four are entered; the fourth sends the PIN to onVerifyPin, and a
 * rejected PIN shows the error and clears the dots.
 */
fun onDigitEntered(
    digit: String,
    pin: MutableState<String>,
    error: MutableState<Boolean>,
    onVerifyPin: suspend (String) -> Boolean,
    onSuccess: () -> Unit,
) {
    // Once four digits are in, further keys are ignored, including while verification is still
    // running.
    if (pin.value.length >= 4) return
    // Any new digit hides the previous wrong-PIN message.
    error.value = false
    pin.value += digit
    // Only the fourth digit starts verification: for example, after "123", pressing 4 makes "1234"
    // and launches the check.
    if (pin.value.length < 4) return
    // onVerifyPin is a suspend function, so it runs in a coroutine on MainScope, whose main
    // dispatcher lets the result update the Compose states directly.
    MainScope().launch {
        if (onVerifyPin(pin.value)) {
            onSuccess()
        } else {
            // On rejection the PIN is emptied along with the dots, so the next digit starts a
            // fresh attempt.
            error.value = true
            pin.value = ""
        }
    }
}

fun onBackspace(pin: MutableState<String>, error: MutableState<Boolean>): Any {
    // dropLast on an empty PIN leaves it empty, and any error message is hidden as well.
    pin.value = pin.value.dropLast(1)
    error.value = false
    return Unit
}

fun onBiometricClick(activity: FragmentActivity, onSuccess: () -> Unit): Any {
    // Callbacks run on the activity's main executor. Only success is overridden, so a failed or
    // cancelled prompt leaves the PIN pad on screen.
    val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }
    })
    // A prompt without device-credential fallback needs negative button text; tapping that button
    // closes the prompt and returns to the PIN pad.
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(S.confirmIdentity)
        .setNegativeButtonText(S.usePin)
        .build()
    prompt.authenticate(info)
    return Unit
}

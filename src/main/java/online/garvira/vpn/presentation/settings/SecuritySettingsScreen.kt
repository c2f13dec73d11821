/*
 * Shows and edits the app lock: whether a PIN is stored, plus two biometric switches. The
 * remembered state starts at fixed defaults and is replaced once by the values read from
 * AppLockManager when the screen enters composition. The two cards render only from that state.
 * Setting or changing the PIN, and removing it, each run in an AlertDialog that is on screen while
 * its remembered Boolean flag is true. Their confirm buttons write through the manager in
 * coroutines from the screen's scope and then update the state. The top-level helpers below set
 * those flags, filter PIN input and flip a biometric switch.
 */
package online.garvira.vpn.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

@Composable
fun SecuritySettingsScreen(appLockManager: AppLockManager, onBack: () -> Unit) {
    // The scope is tied to this screen's composition, so coroutines launched from the dialogs are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Starts false, so until the effect below has read the stored value the card says no PIN is
    // set, shows the set-PIN label and hides the remove button.
    var hasPin by remember { mutableStateOf(false) }
    val biometric = remember { mutableStateOf(false) }
    // Unlike the other switch this one starts on; both switches show these defaults until the
    // stored values arrive.
    val biometricGate = remember { mutableStateOf(true) }
    val showSetDialog = remember { mutableStateOf(false) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    val singletons = ComposableSingletonsSecuritySettingsScreenKt

    // Keyed on Unit, the effect runs once when the screen enters composition and not on later
    // recompositions, so a second read never overwrites changes made on this screen.
    LaunchedEffect(Unit) {
        hasPin = appLockManager.hasPinSet()
        biometric.value = appLockManager.isBiometricEnabled()
        biometricGate.value = appLockManager.isBiometricGateEnabled()
    }

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { singletons.lambda_1(currentComposer, 0) }
            Text(S.security, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }

        Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cardDark), shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Text and colour both follow hasPin: the set text in the online green, the
                // not-set text dimmed.
                Text(if (hasPin) S.pinSet else S.pinNotSet, color = if (hasPin) greenOnline else textDim, fontWeight = FontWeight.SemiBold)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = { DismissAction(showSetDialog, 0).invoke() },
                        colors = ButtonDefaults.buttonColors(containerColor = accentIndigo),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Text(if (hasPin) S.changePin else S.setPin)
                    }
                    // Removing only makes sense with a stored PIN, so the outlined button is
                    // composed just when hasPin is true.
                    if (hasPin) {
                        OutlinedButton(onClick = { DismissAction(showRemoveDialog, 1).invoke() }, shape = RoundedCornerShape(12.dp)) {
                            singletons.lambda_2(this, currentComposer, 0)
                        }
                    }
                }
            }
        }

        Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cardDark), shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SwitchRow(S.biometric, S.biometricSub, biometric.value) { ToggleAction(scope, biometric, appLockManager, 0).invoke(it) }
                SwitchRow(S.biometricAtLaunch, S.biometricAtLaunchSub, biometricGate.value) { ToggleAction(scope, biometricGate, appLockManager, 1).invoke(it) }
            }
        }
    }

    if (showSetDialog.value) {
        // These are remembered inside the if, so they leave composition when the flag turns false;
        // each opening of the dialog starts with empty fields.
        val pin = remember { mutableStateOf("") }
        val repeat = remember { mutableStateOf("") }
        // Null until a confirm tap fails a check; the text of the last failed check stays under
        // the fields until the dialog closes.
        var error by remember { mutableStateOf<String?>(null) }
        AlertDialog(
            onDismissRequest = { DismissAction(showSetDialog, 2).invoke() },
            containerColor = cardDark,
            title = { singletons.lambda_5(currentComposer, 0) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    PinField(pin.value, { TextChangeAction(pin, 1).invoke(it) }) { singletons.lambda_6(currentComposer, 0) }
                    PinField(repeat.value, { TextChangeAction(repeat, 0).invoke(it) }) { singletons.lambda_7(currentComposer, 0) }
                    error?.let { Text(it, color = redOffline, fontSize = 13.sp) }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    when {
                        // Checks run in order and the first failure wins. "12" twice fails on
                        // length, "1234" then "1243" fails on the match, and "1234" twice passes.
                        // The length counts the characters of whatever the field holds.
                        pin.value.length != 4 -> error = S.pinMustBe4
                        pin.value != repeat.value -> error = S.pinsDontMatch
                        else -> scope.launch {
                            // hasPin and the flag change only after setPin returns, so the card
                            // switches to the set state and the dialog closes only once the PIN
                            // has been handed to the manager; any old error goes with the dialog.
                            appLockManager.setPin(pin.value)
                            hasPin = true
                            showSetDialog.value = false
                        }
                    }
                }) { singletons.lambda_3(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { DismissAction(showSetDialog, 4).invoke() }) { singletons.lambda_4(this, currentComposer, 0) }
            }
        )
    }

    if (showRemoveDialog.value) {
        AlertDialog(
            onDismissRequest = { DismissAction(showRemoveDialog, 3).invoke() },
            containerColor = cardDark,
            title = { singletons.lambda_10(currentComposer, 0) },
            text = { singletons.lambda_11(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // Once removePin returns, the card goes back to the not-set state and the
                        // biometric unlock switch is drawn off; the launch switch keeps the value
                        // it showed.
                        appLockManager.removePin()
                        hasPin = false
                        biometric.value = false
                        showRemoveDialog.value = false
                    }
                }) { singletons.lambda_8(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { DismissAction(showRemoveDialog, 5).invoke() }) { singletons.lambda_9(this, currentComposer, 0) }
            }
        )
    }
}

/**
 * Draws the title over the subtitle on the left, taking all the width the switch leaves (weight
 * 1f), with the switch at the right edge; the callback goes straight to the Switch.
 */
@Composable
private fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = textPrimary, fontWeight = FontWeight.Medium)
            Text(subtitle, color = textDim, fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Draws one masked single-line field with the numeric password keyboard; it keeps no state and
 * shows whatever the caller's onValueChange writes back, so any length or digit filtering happens
 * in that callback.
 */
@Composable
private fun PinField(value: String, onValueChange: (String) -> Unit, label: @Composable () -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Setting the flag to true makes the matching if block in SecuritySettingsScreen compose its
 * dialog on the next recomposition; closeDialog below hides it and drops the dialog's remembered
 * fields.
 */
fun openDialog(dialog: MutableState<Boolean>) {
    dialog.value = true
}

fun closeDialog(dialog: MutableState<Boolean>) {
    dialog.value = false
}

/** A PIN field takes up to four digits and nothing else. */
fun onPinChange(pin: MutableState<String>, text: String) {
    // Input that breaks either rule is ignored and the old value stays. "12a" or "12345" leave the
    // field as it was, while "" passes because all is true on an empty string, so deleting the
    // last digit empties the field.
    if (text.length <= 4 && text.all { it.isDigit() }) pin.value = text
}

/** kind 0 switches biometric unlock, any other kind biometrics at launch. */
fun toggleBiometric(scope: CoroutineScope, checked: MutableState<Boolean>, appLockManager: AppLockManager, enabled: Boolean, kind: Int): Job {
    // The shown switch moves at once; the stored value is written later in a coroutine of the
    // given scope, and the returned Job lets the caller wait for or cancel that write.
    checked.value = enabled
    return scope.launch {
        if (kind == 0) appLockManager.setBiometricEnabled(enabled) else appLockManager.setBiometricGateEnabled(enabled)
    }
}

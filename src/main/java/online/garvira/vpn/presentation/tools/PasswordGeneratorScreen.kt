/*
 * Makes random passwords for a chosen length and set of character classes, rates them and copies
 * them to the clipboard. Length, the four class switches, the current password and the copied flag
 * are all remembered state in the screen. An effect keyed on the integer length and the switches
 * calls the local regenerate whenever one changes, and the refresh button calls it directly.
 * generatePassword picks every character with SecureRandom from a pool built from the switched-on
 * classes.
 */
package online.garvira.vpn.presentation.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import java.security.SecureRandom

@Composable
fun PasswordGeneratorScreen(onBack: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    // A Float because the Slider works on floats; 16 with all classes on is rated strong at start.
    var length by remember { mutableFloatStateOf(16f) }
    var upper by remember { mutableStateOf(true) }
    var lower by remember { mutableStateOf(true) }
    var digits by remember { mutableStateOf(true) }
    var special by remember { mutableStateOf(true) }
    var password by remember { mutableStateOf("") }
    // True after a copy; regenerate sets it back, so the button label returns to copy for each new
    // password.
    var copied by remember { mutableStateOf(false) }
    val s = S

    // Reads the state values at call time, so the refresh button and the effect both use the
    // current settings.
    fun regenerate() {
        password = generatePassword(length.toInt(), upper, lower, digits, special)
        copied = false
    }

    // A new password whenever the length or a character class changes.
    LaunchedEffect(length.toInt(), upper, lower, digits, special) { regenerate() }

    // The number of switched-on classes, 0 to 4. An all-off pool still gets lowercase letters, but
    // the rating counts 0 classes and so says weak.
    val classes = listOf(upper, lower, digits, special).count { it }
    // The first match wins. Length 16 with three classes is strong, while 16 with one class is
    // weak because medium needs two. Length 12 with two classes is medium, and 10 with all four is
    // only medium since strong needs 16.
    val (strength, strengthColor) = when {
        length >= 16 && classes >= 3 -> s.strong to greenOnline
        length >= 10 && classes >= 2 -> s.medium to accentIndigo
        else -> s.weak to redOffline
    }

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { ComposableSingletonsPasswordGeneratorScreenKt.lambda_1(currentComposer, 0) }
            Text(s.passwordGen, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }

        Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cardDark), shape = RoundedCornerShape(20.dp)) {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(password, color = textPrimary, fontSize = 20.sp, fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Bold)
                Text(strength, color = strengthColor, fontWeight = FontWeight.SemiBold)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = {
                            clipboard.setText(AnnotatedString(password))
                            copied = true
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = accentIndigo),
                        shape = RoundedCornerShape(14.dp),
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(if (copied) s.copied else s.copy, fontWeight = FontWeight.SemiBold)
                    }
                    // This button shows only an icon, so the semantics give it the refresh text as
                    // its content description for screen readers.
                    Button(
                        onClick = { regenerate() },
                        colors = ButtonDefaults.buttonColors(containerColor = cardDark, contentColor = textPrimary),
                        shape = RoundedCornerShape(14.dp),
                        modifier = Modifier.semantics { contentDescription = s.refresh }
                    ) {
                        ComposableSingletonsPasswordGeneratorScreenKt.lambda_2(this, currentComposer, 0)
                    }
                }
            }
        }

        Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cardDark), shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${s.length}: ${length.toInt()} ${s.symbols}", color = textPrimary, fontWeight = FontWeight.Medium)
                // 25 steps split 6..32 into 26 equal parts, giving 27 stops, one per integer, so
                // length.toInt() never drops a fraction.
                Slider(
                    value = length,
                    onValueChange = { length = it },
                    valueRange = 6f..32f,
                    steps = 25,
                    colors = SliderDefaults.colors(thumbColor = accentIndigo, activeTrackColor = accentIndigo)
                )
                ToggleRow(s.uppercase, upper) { upper = it }
                ToggleRow(s.lowercase, lower) { lower = it }
                ToggleRow(s.digits, digits) { digits = it }
                ToggleRow(s.special, special) { special = it }
            }
        }
    }
}

/**
 * SpaceBetween pins the label to the left edge and the switch to the right.
 */
@Composable
fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = textPrimary)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Draws each character from the switched-on classes; with every class off the lowercase letters are
 * used.
 */
private fun generatePassword(length: Int, upper: Boolean, lower: Boolean, digits: Boolean, special: Boolean): String {
    // With all classes on, the pool has 26 + 26 + 10 + 23 = 85 characters.
    val pool = buildString {
        if (upper) append("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        if (lower) append("abcdefghijklmnopqrstuvwxyz")
        if (digits) append("0123456789")
        // The backslash keeps the dollar sign a literal character instead of starting a string
        // template.
        if (special) append("!@#\$%^&*()-_=+[]{};:,.?")
    }.ifEmpty { "abcdefghijklmnopqrstuvwxyz" }
    val random = SecureRandom()
    // nextInt(pool.length) draws uniformly from 0 until the pool size, and characters may repeat;
    // a length of 0 or less gives an empty range and an empty string.
    return (1..length).map { pool[random.nextInt(pool.length)] }.joinToString("")
}

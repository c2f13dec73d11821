/*
 * Fetches the device's public IP details over the network and shows a loading spinner, an error
 * card, or the details. IpCheckScreen keeps three remembered states (info, loading and error). It
 * hands them with a coroutine scope to a SettingsCallback, which it runs once on first composition
 * and again from the refresh button. checkIp fills the same three kinds of state: it marks
 * loading, reads JSON on the IO dispatcher, then sets info or error and clears loading. IpRow
 * draws one label and value line, and countryFlag turns a two-letter country code into a flag
 * emoji.
 */
package online.garvira.vpn.presentation.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.common.textSecondary
import online.garvira.vpn.presentation.settings.SettingsCallback

@Composable
fun IpCheckScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The states are remembered so they survive recomposition, and the delegated reads below make
    // the screen recompose whenever any of them is written.
    val infoState = remember { mutableStateOf<IpInfo?>(null) }
    val info by infoState
    val loadingState = remember { mutableStateOf(true) }
    val loading by loadingState
    val errorState = remember { mutableStateOf<String?>(null) }
    val error by errorState
    // Built anew on each recomposition from the same scope and the same remembered states.
    val fetchIp = SettingsCallback(scope, infoState, loadingState, errorState)

    // The Unit key runs this effect only once while the screen stays in composition, so the first
    // load starts without a tap.
    LaunchedEffect(Unit) { fetchIp() }

    Column(Modifier.fillMaxSize().background(backgroundDark).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = textPrimary) }
            Text(S.ipCheck, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }
        // Loading takes precedence over error, and error over info, so a stale info value stays
        // hidden while a refresh runs or after it fails.
        if (loading) {
            Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentIndigo)
            }
        } else if (error != null) {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor=redOffline.copy(0.15f))) {
                Text(error ?: "", modifier = Modifier.padding(16.dp), color = redOffline)
            }
        } else info?.let { ip ->
            Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor=accentIndigo.copy(0.1f)), modifier=Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Default.Public, null, tint = accentIndigo, modifier = Modifier.size(48.dp))
                    Spacer(Modifier.height(12.dp))
                    Text(ip.ip, color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    // For a reply with country "US" and a city, this reads as the flag, the city,
                    // a comma and the code. Missing fields show the dash placeholder.
                    Text("${countryFlag(ip.country)} ${ip.city}, ${ip.country}", color = textSecondary, style = MaterialTheme.typography.bodyLarge)
                }
            }
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = cardDark), modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    IpRow(S.ipCountry, "${countryFlag(ip.country)} ${ip.country}")
                    HorizontalDivider(color = textDim.copy(0.15f))
                    IpRow(S.ipCity, ip.city)
                    HorizontalDivider(color = textDim.copy(0.15f))
                    IpRow(S.ipProvider, ip.org)
                    HorizontalDivider(color = textDim.copy(0.15f))
                    IpRow(S.ipTimezone, ip.timezone)
                }
            }
        }
        // The weight takes up the leftover height, which pushes the refresh button to the bottom
        // of the column.
        Spacer(Modifier.weight(1f))
        Button(onClick = { fetchIp() }, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = ButtonDefaults.buttonColors(containerColor=accentIndigo)) {
            ComposableSingletonsIpCheckScreenKt.lambda_2(this, currentComposer, 0)
        }
    }
}

/**
 * Asks the address of the setting vpn.ipinfo.url for the IP information and fills the three states.
 */
fun checkIp(
    scope: CoroutineScope,
    infoState: MutableState<IpInfo?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
): Job {
    // The delegated vars write straight through to the caller's states, so the composable sees
    // each change.
    var info by infoState
    var loading by loadingState
    var error by errorState
    // Both are set before launching, so the spinner shows and any old error clears at once, before
    // the request starts.
    loading = true; error = null
    return scope.launch {
        try {
            val result = withContext(Dispatchers.IO) {
                // A system property can override the endpoint; otherwise the default address is
                // used. The read runs on Dispatchers.IO, which keeps network access off the main
                // thread.
                val url = java.net.URL(System.getProperty("vpn.ipinfo.url", "https://ipinfo.io/json"))
                url.openStream().use { it.readBytes() }.toString(Charsets.UTF_8)
            }
            // A body that is not a JSON object makes this throw, and the catch turns that into an
            // error message.
            val json = org.json.JSONObject(result)
            // optString falls back to "—" for each missing key, so a partial reply still fills
            // every field.
            info = IpInfo(
                ip = json.optString("ip", "—"),
                country = json.optString("country", "—"),
                city = json.optString("city", "—"),
                org = json.optString("org", "—"),
                timezone = json.optString("timezone", "—")
            )
        } catch (e: Exception) {
            // info keeps its previous value, and the screen hides it because error is checked
            // first. If the exception carries no message, error stays null and any older info is
            // shown instead.
            error = e.message
        }
        // This runs after both success and failure, so loading is cleared on either path.
        loading = false
    }
}

@Composable
fun IpRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = textDim)
        Text(value, color = textPrimary, fontWeight = FontWeight.Medium)
    }
}

/**
 * Each letter maps to its Unicode Regional Indicator symbol by its offset from 'A' (0x41), added
 * to U+1F1E6. For "de", uppercasing gives 'D', so 0x44 − 0x41 + 0x1F1E6 = 0x1F1E9, and 'E' gives
 * 0x1F1EA. That pair renders as a flag.
 */
private fun countryFlag(country: String): String {
    // The "—" placeholder, and any value that is not exactly two characters long, gets the globe
    // instead.
    if (country.length != 2) return "🌐"
    return String(Character.toChars(Character.codePointAt(country.uppercase(), 0) - 0x41 + 0x1F1E6)) +
           String(Character.toChars(Character.codePointAt(country.uppercase(), 1) - 0x41 + 0x1F1E6))
}

/*
 * Shows a speed-test screen and measures ping, download and upload over HTTP. All progress lives
 * in four Compose state holders that the screen and the test coroutine share. SpeedTestScreen
 * remembers these holders and reads them to switch between a progress card, the result cards and
 * the start button. startSpeedTest writes the holders as it moves through its phases, doing
 * network work on the IO dispatcher, and SpeedCard draws one figure. startSpeedTest sets the
 * testing flag and clears the old result before it launches, so the button and the old figures
 * disappear at once and come back when the job ends.
 */
package online.garvira.vpn.presentation.tools

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.NetworkPing
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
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
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.common.textSecondary
import online.garvira.vpn.presentation.lock.LockScreenDeferredAction
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

@Composable
fun SpeedTestScreen(onBack: () -> Unit) {
    // The scope is tied to this composable, so a running test's coroutine is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Each holder is created once through remember and kept as a holder, not only as a value,
    // because the button passes the holders on so the test can write them. Reading them here with
    // by makes the screen recompose on each write.
    val phaseState = remember { mutableStateOf("") }
    val phase by phaseState
    val resultState = remember { mutableStateOf<SpeedResult?>(null) }
    val result by resultState
    val testingState = remember { mutableStateOf(false) }
    val testing by testingState
    val progressState = remember { mutableFloatStateOf(0f) }
    val progress by progressState
    val s = S

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = textPrimary)
            }
            Text(s.speedTest, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }

        // During a run this shows a spinner, the current phase label and a bar. The bar moves in
        // fixed steps of 0.1, 0.3, 0.65 and 1.0 as the phases advance.
        if (testing) {
            Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = cardDark), shape = RoundedCornerShape(20.dp)) {
                Column(modifier = Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(modifier = Modifier.size(64.dp), color = accentIndigo)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(phase, color = textPrimary, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.fillMaxWidth().height(6.dp),
                        color = accentIndigo,
                        trackColor = textDim.copy(alpha = 0.2f)
                    )
                }
            }
        }

        // Shown only once a run has stored a result. A new run clears it, so old figures vanish
        // while testing, and a failed run shows -1.0 and -1.
        result?.let { r ->
            // Three result cards
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Figures appear as Double text, such as 7.0, already rounded to one decimal by
                // startSpeedTest.
                SpeedCard(s.download, "${r.downloadMbps}", "Mbps", Icons.Default.ArrowDownward, greenOnline, Modifier.weight(1f))
                SpeedCard(s.upload, "${r.uploadMbps}", "Mbps", Icons.Default.ArrowUpward, accentIndigo, Modifier.weight(1f))
            }
            SpeedCard(s.ping, "${r.pingMs}", "ms", Icons.Default.NetworkPing, textSecondary, Modifier.fillMaxWidth())
        }

        // The button is hidden while testing, so a second run can't start from here on top of the
        // first. The weighted spacer pushes the button to the bottom.
        if (!testing) {
            Spacer(modifier = Modifier.weight(1f))
            // Passes the scope, the four holders and the number 1 to LockScreenDeferredAction and
            // runs it at once.
            Button(
                onClick = { LockScreenDeferredAction(scope, testingState, resultState, progressState, phaseState, 1).invoke() },
                colors = ButtonDefaults.buttonColors(containerColor = accentIndigo),
                shape = RoundedCornerShape(14.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                // The label switches once any result exists, including a failed one.
                Text(
                    if (result != null) s.refresh else s.startTest,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Runs the three phases (ping, download, upload) against the addresses of the settings
 * vpn.speedtest.{ping,download,upload}.url and puts the figures into result.
 */
fun startSpeedTest(
    scope: CoroutineScope,
    testingState: MutableState<Boolean>,
    resultState: MutableState<SpeedResult?>,
    progressState: MutableFloatState,
    phaseState: MutableState<String>,
): Job {
    var testing by testingState
    var result by resultState
    var progress by progressState
    var phase by phaseState
    val s = S
    // These writes happen on the caller's thread before launch, so the screen shows the new run
    // even before the coroutine starts.
    testing = true
    result = null
    progress = 0f
    return scope.launch {
        try {
            // Phase 1: Ping (best of three HTTP round trips)
            phase = s.ping
            progress = 0.1f
            // Each of three attempts is timed only until the response code arrives. A failed
            // attempt counts as 999, and the smallest value wins: 120, 999 and 85 give 85. The
            // list always holds three entries, so min never sees an empty list, and three failures
            // give 999.
            val pingMs = withContext(Dispatchers.IO) {
                val pings = mutableListOf<Long>()
                repeat(3) {
                    try {
                        // The address is read on every attempt from a JVM system property, with
                        // the built-in default used when the property is unset.
                        val url = URL(System.getProperty("vpn.speedtest.ping.url", "https://1.1.1.1/cdn-cgi/trace"))
                        val conn = url.openConnection() as HttpURLConnection
                        conn.connectTimeout = 3000
                        conn.readTimeout = 3000
                        val start = System.currentTimeMillis()
                        // Reading responseCode forces the connect and the request, so the measured
                        // span covers connecting, sending and receiving the response headers.
                        conn.responseCode
                        val elapsed = System.currentTimeMillis() - start
                        conn.disconnect()
                        pings.add(elapsed)
                    } catch (t: Exception) {
                        android.util.Log.e("SpeedTest", "Ping fail: ${t.message}")
                        pings.add(999)
                    }
                }
                pings.min()
            }
            progress = 0.3f

            // Phase 2: Download (fetching a known file)
            phase = s.download
            // Any failure here, a timeout included, gives 0.0 instead of ending the run.
            val dlSpeed = withContext(Dispatchers.IO) {
                try {
                    val url = URL(System.getProperty("vpn.speedtest.download.url", "https://cdn.jsdelivr.net/npm/jquery@3.7.1/dist/jquery.min.js"))
                    val conn = url.openConnection() as HttpURLConnection
                    conn.connectTimeout = 5000
                    conn.readTimeout = 5000
                    val start = System.currentTimeMillis()
                    // The stream is closed and the connection let go even when the read fails.
                    val bytes = try { conn.inputStream.use { it.readBytes() } } finally { conn.disconnect() }
                    // Clamped to at least 1 ms so a very fast read can't divide by zero. For
                    // example, 87,000 bytes in 100 ms gives 696,000 bits / 100 / 1000 = 6.96 Mbps.
                    val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(1)
                    // bits per millisecond / 1000 = Mbps
                    (bytes.size * 8.0 / elapsed) / 1000.0
                } catch (t: Exception) {
                    android.util.Log.e("SpeedTest", "DL fail: ${t.message}")
                    0.0
                }
            }
            progress = 0.65f

            // Phase 3: Upload (POST 200KB to health endpoint)
            phase = s.upload
            // Sends 200,000 zero bytes. The timer starts before the request is set up and stops
            // after the response code arrives, so connect time is counted as well.
            val ulSpeed = withContext(Dispatchers.IO) {
                try {
                    val url = URL(System.getProperty("vpn.speedtest.upload.url", "https://service.example/api/health"))
                    val conn = url.openConnection() as HttpURLConnection
                    conn.connectTimeout = 5000
                    conn.readTimeout = 5000
                    val payload = ByteArray(200_000)
                    val start = System.currentTimeMillis()
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/octet-stream")
                    val code = try {
                        conn.outputStream.use { it.write(payload) }
                        conn.responseCode
                    } finally { conn.disconnect() }
                    val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(1)
                    // Any status from 200 to 499 counts as a finished upload, because reaching
                    // responseCode means the body was written. For example, 200,000 bytes in 400
                    // ms gives 1,600,000 / 400 / 1000 = 4.0 Mbps. Other codes give 0.0.
                    if (code in 200..499) {
                        (payload.size * 8.0 / elapsed) / 1000.0
                    } else 0.0
                } catch (t: Exception) {
                    android.util.Log.e("SpeedTest", "UL fail: ${t.message}")
                    0.0
                }
            }
            progress = 1.0f

            // Round to 1 decimal
            val dl = dlSpeed.let { "%.1f".format(Locale.US, it).toDouble() }
            val ul = ulSpeed.let { "%.1f".format(Locale.US, it).toDouble() }

            result = SpeedResult(downloadMbps = dl, uploadMbps = ul, pingMs = pingMs)
        } catch (t: Exception) {
            android.util.Log.e("SpeedTest", "Test failed", t)
            // Any exception that escapes the phases stores -1 for all three figures, and the cards
            // show these values as they are.
            result = SpeedResult(downloadMbps = -1.0, uploadMbps = -1.0, pingMs = -1)
        }
        // Runs after both the success path and the catch path, which brings the button back.
        testing = false
    }
}

/**
 * Draws one measurement as a card with the icon, the large value, the unit and the label stacked
 * top to bottom. The caller's modifier sets the width, such as an equal weight in a row or the
 * full width.
 */
@Composable
fun SpeedCard(label: String, value: String, unit: String, icon: ImageVector, color: Color, modifier: Modifier) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = cardDark),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(28.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Text(value, color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(unit, color = textDim, style = MaterialTheme.typography.bodySmall)
            Text(label, color = textSecondary, style = MaterialTheme.typography.labelMedium)
        }
    }
}

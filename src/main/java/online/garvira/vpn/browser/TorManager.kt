/*
 * Runs a Tor binary shipped as a native library as a child process and reports its lifecycle
 * through two state flows. start() writes a fresh torrc and data directory on an IO coroutine and
 * launches the process. A child coroutine then feeds each stdout line to processLogLine, which
 * updates bootstrap progress and switches the state to CONNECTED. The starting coroutine polls
 * that state once a second for up to 90 seconds and falls back to stop() plus ERROR on timeout.
 * stop() tears the process down synchronously, and newIdentity() is stop, a two-second pause, then
 * start.
 */
package online.garvira.vpn.browser

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import online.garvira.vpn.vpn.CyberVpnService

@Singleton
class TorManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val TAG = "TorManager"
    private var torProcess: Process? = null
    /**
     * SupervisorJob keeps a failing child coroutine, such as the log reader, from cancelling the
     * scope, so later start() calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _state = MutableStateFlow(TorState.STOPPED)
    val state: StateFlow<TorState> = _state

    val socksPort: Int = 9050
    val socksHost: String = "127.0.0.1"

    private val _bootstrapProgress = MutableStateFlow(0)
    val bootstrapProgress: StateFlow<Int> = _bootstrapProgress

    /**
     * Read only while start() writes the torrc, so a change takes effect on the next start.
     */
    var useBridges = false
    /**
     * Newline-separated bridge lines; each non-blank line gets a "Bridge " prefix unless it
     * already has one, and a blank value falls back to the single built-in bridge.
     */
    var customBridges: String = ""

    fun isConnected(): Boolean = _state.value == TorState.CONNECTED

    fun newIdentity() {
        scope.launch {
            Log.d(TAG, "Requesting new Tor identity...")
            stop()
            // stop() blocks until the old process exits and sets STOPPED, so the guard in start()
            // lets the relaunch through.
            delay(2000)
            start()
        }
    }

    fun start() {
        // Makes repeated calls harmless while a launch or session is live; STOPPED and ERROR both
        // allow a new start.
        if (_state.value == TorState.STARTING || _state.value == TorState.CONNECTED) return
        _state.value = TorState.STARTING

        scope.launch {
            try {
                val torDir = File(context.filesDir, "tor")
                torDir.mkdirs()
                val dataDir = File(torDir, "data")
                // Clean previous data dir
                if (dataDir.exists()) dataDir.walkBottomUp().forEach { it.delete() }
                dataDir.mkdirs()

                // Assets are copied only when the target is missing or empty, so later starts
                // reuse the existing copies.
                val geoipFile = extractAsset("tor_geoip", File(torDir, "geoip"))
                val geoip6File = extractAsset("tor_geoip6", File(torDir, "geoip6"))

                val nativeLibDir = context.applicationInfo.nativeLibraryDir
                val lyrebirdBin = File(nativeLibDir, "libLyrebird.so")

                // Write torrc
                val torrcFile = File(torDir, "torrc")
                Log.d(TAG, "torrc: useBridges=$useBridges, customBridges=${customBridges.length} chars")
                buildString {
                    appendLine("SocksPort $socksPort")
                    appendLine("DataDirectory ${dataDir.absolutePath}")
                    appendLine("GeoIPFile ${geoipFile.absolutePath}")
                    appendLine("GeoIPv6File ${geoip6File.absolutePath}")
                    appendLine("AvoidDiskWrites 1")
                    appendLine("SafeLogging 1")
                    appendLine("Log notice stdout")
                    // Route through VPN if connected
                    if (CyberVpnService.isConnected()) {
                        appendLine("Socks5Proxy 127.0.0.1:10808")
                        Log.d(TAG, "Routing Tor through VPN SOCKS proxy on 10808")
                    }
                    if (useBridges) {
                        appendLine("UseBridges 1")
                        // If the plugin binary is absent, the bridges are still listed but no
                        // obfs4 transport line is written.
                        if (lyrebirdBin.exists()) {
                            appendLine("ClientTransportPlugin obfs4 exec ${lyrebirdBin.absolutePath}")
                        }
                        val bridgeLines = if (customBridges.isNotBlank()) {
                            customBridges.lines().filter { it.isNotBlank() }
                        } else {
                            listOf("Bridge 203.0.113.10:3333 E9690D779AA9FDA484F0537365421E98E2D8E55C")
                        }
                        bridgeLines.forEach { line ->
                            val bridge = line.trim()
                            if (bridge.startsWith("Bridge ")) {
                                appendLine(bridge)
                            } else {
                                appendLine("Bridge $bridge")
                            }
                        }
                    }
                }.let { torrcFile.writeText(it) }

                val torBin = File(nativeLibDir, "libTor.so")
                if (!torBin.exists()) {
                    Log.e(TAG, "libTor.so not found in $nativeLibDir")
                    _state.value = TorState.ERROR
                    return@launch
                }

                Log.d(TAG, "Starting Tor from ${torBin.absolutePath}")
                Log.d(TAG, "torrc: ${torrcFile.absolutePath}")
                Log.d(TAG, "dataDir: ${dataDir.absolutePath}")
                // Destroys any process left from an earlier start, without waiting, before
                // torProcess is replaced.
                torProcess?.destroy()

                val pb = ProcessBuilder(
                    torBin.absolutePath,
                    "-f", torrcFile.absolutePath
                )
                pb.directory(torDir)
                pb.redirectErrorStream(true)
                pb.environment()["HOME"] = torDir.absolutePath
                // Lets the binary resolve companion shared libraries from the app's native library
                // directory.
                pb.environment()["LD_LIBRARY_PATH"] = nativeLibDir
                torProcess = pb.start()

                // Read logs and watch bootstrap progress
                launch {
                    try {
                        // forEachLine blocks this child coroutine until the process closes its
                        // output; exceptions are swallowed so the compareAndSet below still runs.
                        torProcess?.inputStream?.bufferedReader()?.forEachLine { line -> processLogLine(line) }
                    } catch (_: Exception) {}
                    // The output ends when the process exits: a connected Tor that died is no
                    // longer connected.
                    _state.compareAndSet(TorState.CONNECTED, TorState.STOPPED)
                }

                // Wait up to 90s for full bootstrap
                val deadline = System.currentTimeMillis() + 90_000
                // Ends early once processLogLine sets CONNECTED, or once something else moves the
                // state off STARTING, such as stop() setting STOPPED.
                while (_state.value == TorState.STARTING && System.currentTimeMillis() < deadline) {
                    delay(1000)
                }

                if (_state.value == TorState.CONNECTED) {
                    Log.d(TAG, "Tor fully bootstrapped and ready on $socksHost:$socksPort")
                } else {
                    Log.e(TAG, "Tor failed to start within timeout")
                    // stop() sets STOPPED, so ERROR has to be assigned after it or the failure
                    // would read as a plain stop; a stop() called meanwhile stays a stop.
                    val stoppedMeanwhile = _state.value == TorState.STOPPED
                    stop()
                    if (!stoppedMeanwhile) _state.value = TorState.ERROR
                }

            } catch (e: Exception) {
                Log.e(TAG, "Tor start error: ${e.message}", e)
                _state.value = TorState.ERROR
            }
        }
    }

    /** One line of Tor's log: the bootstrap percentage and, when done, CONNECTED. */
    fun processLogLine(line: String) {
        Log.d(TAG, "Tor: $line")
        // For example, "Bootstrapped 45% (loading_descriptors)" sets progress to 45; lines without
        // the pattern leave it unchanged, and progress is never reset to 0 here.
        Regex("Bootstrapped (\\d+)%").find(line)?.let { m ->
            _bootstrapProgress.value = m.groupValues[1].toInt()
        }
        // Either marker sets CONNECTED, which ends the polling loop in start() on its next
        // one-second check.
        if (line.contains("Bootstrapped 100%") || line.contains("Done")) {
            _state.value = TorState.CONNECTED
        }
    }

    private fun extractAsset(name: String, dest: File): File {
        // An existing non-empty file counts as already extracted and is returned without reopening
        // the asset.
        if (dest.exists() && dest.length() > 0) return dest
        context.assets.open(name).use { input ->
            dest.outputStream().use { output -> input.copyTo(output) }
        }
        // Integer division: a 1500-byte file logs as 1 KB.
        Log.d(TAG, "Extracted $name to ${dest.absolutePath} (${dest.length()/1024} KB)")
        return dest
    }

    private suspend fun waitForPort(host: String, port: Int, timeoutMs: Long): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            try {
                Socket().use { s ->
                    s.connect(InetSocketAddress(host, port), 1000)
                    return true
                }
            } catch (_: IOException) {
                delay(1000)
            }
        }
        return false
    }

    /**
     * Called directly, from newIdentity() and from the timeout path in start(); waitFor blocks the
     * caller until the process exits. With no process, it only sets STOPPED. If an exception is
     * thrown before the assignment, the state is left unchanged.
     */
    fun stop() {
        try {
            torProcess?.destroy()
            torProcess?.waitFor()
            torProcess = null
            _state.value = TorState.STOPPED
            Log.d(TAG, "Tor stopped")
        } catch (e: Exception) {
            Log.e(TAG, "Tor stop error: ${e.message}")
        }
    }
}

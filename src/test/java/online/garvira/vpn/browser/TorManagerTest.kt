/*
 * Runs TorManager with the TorStandIn launcher placed as its native library and follows its state
 * flow. A start reaches CONNECTED with progress 100 and a SOCKS port that really forwards,
 * newIdentity passes through STOPPED back to CONNECTED, and stop closes the port. The second test
 * checks that a stop right after start keeps the state stopped, and that a Tor process that dies
 * on its own turns the state back to STOPPED.
 */
package online.garvira.vpn.browser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.DataInputStream
import java.io.File
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import online.garvira.vpn.tor.TorStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun startsTorAndServesSocksThenNewIdentityAndStop(): Unit = runBlocking {
        // The installer would have put libTor.so into the native library folder.
        context.applicationInfo.nativeLibraryDir = TorStandIn.installLauncher(File(context.filesDir.parentFile, "lib")).path
        val tor = TorManager(context)

        tor.start()
        withTimeout(30_000) { tor.state.first { it == TorState.CONNECTED } }
        assertEquals(100, tor.bootstrapProgress.value)
        // Port 0 takes any free loopback port; soTimeout bounds accept, so a proxy that never
        // connects fails the test instead of hanging.
        val site = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 10_000 }
        assertEquals(0, socksConnect(tor.socksPort, site.localPort))
        // The accept shows the proxy really connected through to the listening socket.
        site.accept().close()

        tor.newIdentity()
        withTimeout(30_000) {
            tor.state.first { it == TorState.STOPPED }
            tor.state.first { it == TorState.CONNECTED }
        }
        tor.stop()
        assertEquals(TorState.STOPPED, tor.state.value)
        assertThrows(ConnectException::class.java) { Socket("127.0.0.1", tor.socksPort) }
    }

    @Test
    fun aStopWhileStartingStaysAStopAndATorThatExitsIsNoLongerConnected(): Unit = runBlocking {
        context.applicationInfo.nativeLibraryDir = TorStandIn.installLauncher(File(context.filesDir.parentFile, "lib")).path
        val tor = TorManager(context)

        tor.start()
        tor.stop()
        // A null result means the state stayed STOPPED for the whole three seconds.
        assertNull(withTimeoutOrNull(3_000) { tor.state.first { it != TorState.STOPPED } })

        tor.start()
        withTimeout(30_000) { tor.state.first { it == TorState.CONNECTED } }
        // Destroying every child process of the test JVM ends the Tor process.
        ProcessHandle.current().descendants().forEach { it.destroy() } // Tor exits
        withTimeout(10_000) { tor.state.first { it == TorState.STOPPED } }
    }

    /** SOCKS5 CONNECT to 127.0.0.1:[port]; returns the reply code (0 = succeeded). */
    private fun socksConnect(socksPort: Int, port: Int): Int = Socket("127.0.0.1", socksPort).use { s ->
        s.getOutputStream().write(byteArrayOf(5, 1, 0, 5, 1, 0, 1, 127, 0, 0, 1, (port shr 8).toByte(), port.toByte()))
        // readFully blocks until all 12 bytes arrive and throws EOFException if the stream ends
        // first; the returned code is the byte at index 3.
        ByteArray(12).also { DataInputStream(s.getInputStream()).readFully(it) }[3].toInt()
    }
}

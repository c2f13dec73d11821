/*
 * Starts CyberVpnService with a connect intent, with the shadow builder recording the TUN
 * configuration and supplying a pipe as the interface. The test checks the routes and excluded
 * packages, writes a hand-built TCP SYN into the pipe's network side, and expects a local
 * listening socket to receive the resulting connection. A disconnect intent must then close SOCKS
 * port 10808.
 */
package online.garvira.vpn.vpn

import android.content.Context
import android.content.Intent
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Installing the shadow lets establish() return a pipe instead of needing a real device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnServiceBuilder::class])
class CyberVpnServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun connectTunnelsTcpThroughTheCoreSocksPortAndDisconnectStopsIt() {
        // The site listens on an ephemeral loopback port, and the 10-second timeout makes accept
        // fail instead of hanging.
        val site = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 10_000 }
        CyberVpnService.splitTunnelApps = setOf("org.example.bank")
        val connect = Intent(context, CyberVpnService::class.java)
            .setAction("com.cybercompass.ACTION_CONNECT")
            .putExtra("extra_vless_url", "vless://id@127.0.0.1:443")
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1.
        val service = Robolectric.buildService(CyberVpnService::class.java, connect).create().startCommand(0, 1)

        assertTrue(CyberVpnService.isConnected())
        val tun = ShadowVpnServiceBuilder.last!!
        assertEquals(listOf("0.0.0.0/0"), tun.routes)
        // The app's own package is excluded in addition to the configured split-tunnel set.
        assertEquals(setOf("org.example.bank", context.packageName), tun.disallowed.toSet())
        // An app's TCP SYN in the tunnel becomes a connection through the core's SOCKS port.
        ParcelFileDescriptor.AutoCloseOutputStream(tun.peer).use { it.write(synPacket(site.localPort)) }
        // accept only returns if the SYN was turned into a real connection.
        site.accept().close()

        service.withIntent(Intent(connect).setAction("com.cybercompass.ACTION_DISCONNECT")).startCommand(0, 2)
        assertFalse(CyberVpnService.isConnected())
        assertThrows(ConnectException::class.java) { Socket("127.0.0.1", 10808) }
    }

    /** IPv4 + TCP headers of a SYN from 10.0.0.2 to 127.0.0.1:[port]. */
    private fun synPacket(port: Int) = ByteArray(40).apply {
        // 0x45 means IPv4 with a 5-word (20-byte) header, so the TCP header starts at offset 20.
        this[0] = 0x45
        // Protocol 6 is TCP.
        this[9] = 6
        byteArrayOf(10, 0, 0, 2, 127, 0, 0, 1).copyInto(this, 12)
        // The destination port is big-endian at TCP offset 2; for example, port 40000 gives the
        // bytes 0x9C and 0x40.
        this[22] = (port shr 8).toByte()
        this[23] = port.toByte()
        // Offset 33 is the TCP flags byte, and 0x02 is SYN.
        this[33] = 0x02
    }
}

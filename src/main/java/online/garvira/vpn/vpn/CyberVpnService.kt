package online.garvira.vpn.vpn

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import online.garvira.vpn.core.VpnCore

/**
 * The VPN tunnel: a TUN interface whose TCP connections TunToSocks5Forwarder hands to the VPN
 * core's local SOCKS5 port. The app itself and the split-tunnel apps stay outside the tunnel.
 */
class CyberVpnService : VpnService() {

    private val TAG = "CyberVpnService"
    private var tun: ParcelFileDescriptor? = null
    private var forwarder: TunToSocks5Forwarder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CONNECT -> intent.getStringExtra(EXTRA_VLESS_URL)?.let { connect(it) }
            ACTION_DISCONNECT -> {
                disconnect()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun connect(accessUrl: String) {
        disconnect()
        try {
            val builder = Builder()
                .setMtu(1500)
                .addAddress("10.0.0.2", 32)
                .addRoute("0.0.0.0", 0)
                .addDnsServer("1.1.1.1")
            // The app's own sockets (the forwarder's, the core's) must not loop back into the tunnel.
            // An excluded app that is no longer installed is skipped.
            (splitTunnelApps + packageName).forEach { runCatching { builder.addDisallowedApplication(it) } }
            val fd = builder.establish() ?: return
            tun = fd
            VpnCore.start(accessUrl, SOCKS_PORT, fragmentEnabled)
            forwarder = TunToSocks5Forwarder(fd.fileDescriptor, SOCKS_HOST, SOCKS_PORT).also { it.start() }
            connected = true
            Log.d(TAG, "VPN connected, split tunnel: ${splitTunnelApps.size} apps")
        } catch (e: Exception) {
            Log.e(TAG, "VPN connect error: ${e.message}", e)
            disconnect()
        }
    }

    private fun disconnect() {
        connected = false
        forwarder?.stop()
        forwarder = null
        VpnCore.stop()
        runCatching { tun?.close() }
        tun = null
    }

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    companion object {
        const val ACTION_CONNECT = "com.cybercompass.ACTION_CONNECT"
        const val ACTION_DISCONNECT = "com.cybercompass.ACTION_DISCONNECT"
        const val EXTRA_VLESS_URL = "extra_vless_url"
        const val SOCKS_HOST = "127.0.0.1"
        const val SOCKS_PORT = 10808

        @Volatile
        private var connected = false

        @JvmStatic
        fun isConnected(): Boolean = connected

        /** Handed to the VPN core on the next connect. */
        @Volatile
        @JvmStatic
        var fragmentEnabled: Boolean = false

        @Volatile
        @JvmStatic
        var splitTunnelApps: Set<String> = emptySet()
    }
}

package online.garvira.vpn.vpn

import android.util.Log
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Minimal stub: reads packets from the VpnService TUN fd and, for every IPv4 TCP SYN,
 * sets up a SOCKS5 CONNECT to the packet's destination through the configured proxy.
 *
 * NOTE: Packet payloads are not forwarded; each SOCKS5 connection is closed again
 * right after the CONNECT reply has been read.
 */
class TunToSocks5Forwarder(
    private val tunFd: FileDescriptor,
    private val socks5Host: String = CyberVpnService.SOCKS_HOST,
    private val socks5Port: Int    = CyberVpnService.SOCKS_PORT,
) {
    private val TAG   = "TunForwarder"
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // We use the raw fd as a Java stream via FileDescriptor
    private val tunIn  = FileInputStream(tunFd)
    private val tunOut = FileOutputStream(tunFd)

    fun start() {
        Log.d(TAG, "Starting TUN->SOCKS5 forwarder on $socks5Host:$socks5Port")
        scope.launch { readLoop() }
    }

    fun stop() {
        Log.d(TAG, "Stopping TUN forwarder")
        // The scope is cancelled before closing the streams, so a read error caused by the close
        // is not logged as a failure.
        scope.cancel()
        runCatching { tunIn.close() }
        runCatching { tunOut.close() }
    }

    private suspend fun readLoop() = withContext(Dispatchers.IO) {
        val buf = ByteArray(32768)
        while (isActive) {
            try {
                val n = tunIn.read(buf)
                // A short pause avoids a busy spin when the fd returns no data.
                if (n <= 0) { delay(5); continue }
                // The packet is copied because buf is reused by the next read while the child
                // coroutine still holds pkt.
                val pkt = buf.copyOf(n)
                launch { handlePacket(pkt) }
            } catch (e: Exception) {
                // Any read error ends the loop; it is only reported while still active
                if (isActive) Log.e(TAG, "readLoop error: ${e.message}")
                break
            }
        }
    }

    private suspend fun handlePacket(pkt: ByteArray) = withContext(Dispatchers.IO) {
        try {
            // Minimal IPv4+TCP parse
            val version = (pkt[0].toInt() ushr 4) and 0xF
            if (version != 4) return@withContext // only IPv4

            val proto = pkt[9].toInt() and 0xFF
            if (proto != 6) return@withContext // only TCP

            // IHL counts 32-bit words, so 5 gives a 20-byte header. The TCP ports and flags are
            // read relative to this offset, not a fixed 20.
            val ipHdrLen = (pkt[0].toInt() and 0xF) * 4
            val dstIp    = InetAddress.getByAddress(pkt.copyOfRange(16, 20))
            // The destination port is big-endian at TCP offset 2. For bytes 0x01 0xBB this gives
            // 443.
            val dstPort  = ((pkt[ipHdrLen + 2].toInt() and 0xFF) shl 8) or
                           (pkt[ipHdrLen + 3].toInt() and 0xFF)

            // Is this a TCP SYN (connection setup)?
            val flags = pkt[ipHdrLen + 13].toInt() and 0xFF
            // 0x02 is the SYN bit, so a SYN+ACK also passes this test.
            val isSyn = (flags and 0x02) != 0

            if (isSyn) {
                Log.d(TAG, "SYN -> ${dstIp.hostAddress}:$dstPort, tunneling via SOCKS5")
                forwardViaSocks5(dstIp.hostAddress, dstPort)
            }
        } catch (e: Exception) {
            Log.w(TAG, "handlePacket error: ${e.message}")
        }
    }

    /** Opens a SOCKS5 CONNECT to the destination; the socket is closed once the reply is read. */
    private suspend fun forwardViaSocks5(dstHost: String, dstPort: Int) =
        withContext(Dispatchers.IO) {
            try {
                val socket = Socket(socks5Host, socks5Port)
                // use closes the socket on every path, including the early returns.
                socket.use {
                    val out = socket.getOutputStream()
                    val inp = socket.getInputStream()

                    // SOCKS5 auth negotiation
                    out.write(byteArrayOf(5, 1, 0)) // v5, 1 method, no auth
                    val authResp = ByteArray(2)
                    // The server answers with VER and the chosen method. Byte 1 must be 0 (no
                    // auth), because the greeting offered nothing else.
                    inp.read(authResp)
                    if (authResp[1] != 0.toByte()) {
                        Log.e(TAG, "SOCKS5 auth rejected")
                        return@withContext
                    }

                    // SOCKS5 CONNECT request (ATYP 3 = domain name)
                    val hostBytes = dstHost.toByteArray()
                    val connReq = ByteArray(7 + hostBytes.size)
                    var i = 0
                    connReq[i++] = 5       // VER
                    connReq[i++] = 1       // CMD CONNECT
                    connReq[i++] = 0       // RSV
                    connReq[i++] = 3       // ATYP domain
                    connReq[i++] = hostBytes.size.toByte()
                    System.arraycopy(hostBytes, 0, connReq, i, hostBytes.size)
                    i += hostBytes.size
                    connReq[i++] = ((dstPort shr 8) and 0xFF).toByte()
                    connReq[i]   = (dstPort and 0xFF).toByte()

                    out.write(connReq)
                    // A 10-byte reply fits only an IPv4 bound address (4 header + 4 address + 2
                    // port). A single read may also return fewer bytes, and only byte 1 (REP) is
                    // checked.
                    val connResp = ByteArray(10)
                    inp.read(connResp)
                    if (connResp[1] != 0.toByte()) {
                        Log.e(TAG, "SOCKS5 CONNECT failed: ${connResp[1]}")
                        return@withContext
                    }
                    Log.d(TAG, "SOCKS5 tunnel established to $dstHost:$dstPort")
                }

            } catch (e: Exception) {
                Log.w(TAG, "SOCKS5 forward error $dstHost:$dstPort - ${e.message}")
            }
        }
}

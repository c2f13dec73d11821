package online.garvira.vpn.vpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The TUN device for tests: Robolectric has no shadow for VpnService.Builder (its address
 * parsing and establish() need the device). This one records the configuration and gives a
 * Robolectric pipe as the interface; [peer] is the network side, where a test writes packets.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    @RealObject
    private lateinit var real: VpnService.Builder
    val routes = mutableListOf<String>()
    val disallowed = mutableListOf<String>()
    lateinit var peer: ParcelFileDescriptor

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = real

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = real.also { routes += "$address/$prefixLength" }

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = real

    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder = real.also { disallowed += packageName }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        val (tun, network) = ParcelFileDescriptor.createPipe()
        peer = network
        last = this
        return tun
    }

    companion object {
        var last: ShadowVpnServiceBuilder? = null
    }
}

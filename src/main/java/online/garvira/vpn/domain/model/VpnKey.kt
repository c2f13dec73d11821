package online.garvira.vpn.domain.model

/**
 * Every field is required, and expireDate stays an unparsed String here.
 */
data class VpnKey(
    val id: Int,
    val serverTag: String,
    val serverName: String,
    val accessUrl: String,
    val expireDate: String,
    val tariffCode: String,
    val active: Boolean,
)

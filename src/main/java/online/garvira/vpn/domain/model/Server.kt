/*
 * Describes a VPN server location, with online state and flag computed from its status and tag.
 */
package online.garvira.vpn.domain.model

data class Server(
    val name: String,
    val tag: String,
    val status: String,
    val latencyMs: Int,
) {
    /**
     * The comparison is exact and case-sensitive.
     */
    val isOnline: Boolean get() = status == "online"
    val flag: String get() = when (tag) {
        "DE" -> "????"
        "NL" -> "????"
        "US" -> "????"
        "SE" -> "????"
        else -> "??"
    }
}

/*
 * Describes one server by name, tag, status text and latency in milliseconds.
 */
package online.garvira.vpn.data.model

data class ServerDto(
    val name: String,
    val tag: String,
    val status: String,
    val latency_ms: Int,
)

/*
 * Describes one proxy entry with its address, credentials, connection, expiry and traffic figures.
 */
package online.garvira.vpn.data.model

/**
 * Every field has a default; active starts at 1 and both traffic totals at 0.0.
 */
data class MyProxyDto(
    val id: Int = 0,
    val username: String? = null,
    val password: String? = null,
    val server_tag: String? = null,
    val ip: String? = null,
    val port: Int = 0,
    val connection: String? = null,
    val expire_date: String? = null,
    val active: Int = 1,
    val traffic_limit_gb: Double = 0.0,
    val traffic_used_gb: Double = 0.0,
)

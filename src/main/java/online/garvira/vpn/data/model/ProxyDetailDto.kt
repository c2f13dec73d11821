/*
 * Proxy connection details: nullable strings default to null, while port, expire_days and traffic
 * default to zero.
 */
package online.garvira.vpn.data.model

data class ProxyDetailDto(
    val username: String? = null,
    val password: String? = null,
    val ip: String? = null,
    val port: Int = 0,
    val protocol: String? = null,
    val connection: String? = null,
    val tg_link: String? = null,
    val expire_days: Int = 0,
    val traffic: Int = 0
)

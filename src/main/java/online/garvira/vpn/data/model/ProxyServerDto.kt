/*
 * Proxy server entry whose three nullable fields all default to null.
 */
package online.garvira.vpn.data.model

data class ProxyServerDto(
    val tag: String? = null,
    val ip: String? = null,
    val country: String? = null
)

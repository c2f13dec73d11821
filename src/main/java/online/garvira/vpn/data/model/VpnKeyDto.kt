/*
 * Carries one key record: server, access URL, expiry, tariff and active flag, all defaulted.
 */
package online.garvira.vpn.data.model

data class VpnKeyDto(
    val id: Int = 0,
    val server_tag: String? = null,
    val server_name: String? = null,
    val access_url: String? = null,
    val expire_date: String? = null,
    val tariff_code: String? = null,
    val active: Boolean = true
)

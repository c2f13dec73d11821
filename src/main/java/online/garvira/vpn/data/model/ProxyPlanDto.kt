/*
 * Proxy plan entry with nullable strings and numeric fields defaulting to zero.
 */
package online.garvira.vpn.data.model

data class ProxyPlanDto(
    val code: String? = null,
    val name: String? = null,
    val price: Int = 0,
    val days: Int = 0,
    val traffic_gb: Int = 0,
    val traffic_label: String? = null
)

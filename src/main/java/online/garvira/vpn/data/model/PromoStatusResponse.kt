/*
 * Promo state record whose fields all default to false, zero or empty.
 */
package online.garvira.vpn.data.model

data class PromoStatusResponse(
    val active: Boolean = false,
    val discount: Int = 0,
    val channel: String = "",
    val expire: String = "",
    val message: String = "",
    val tariffs: List<String> = emptyList()
)

/*
 * Plain data holder for one tariff; promoPrice and promoStars default to null and hasPromo to
 * false when a caller omits them.
 */
package online.garvira.vpn.domain.model

data class Tariff(
    val code: String,
    val name: String,
    val priceRub: Int,
    val stars: Int,
    val days: Int,
    val tier: String,
    val badge: String?,
    val features: List<String>,
    val keysCount: Int,
    val description: String,
    val promoPrice: Int? = null,
    val promoStars: Int? = null,
    val hasPromo: Boolean = false,
)

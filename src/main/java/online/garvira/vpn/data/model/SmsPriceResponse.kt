/*
 * Every field has a default: availability false, count and prices zero, strings null.
 */
package online.garvira.vpn.data.model

data class SmsPriceResponse(
    val available: Boolean = false,
    val count: Int = 0,
    val price_rub: Int = 0,
    val price_stars: Int = 0,
    val country: String? = null,
    val service: String? = null,
    val message: String? = null
)

/*
 * Original and current price and stars values, all defaulting to zero.
 */
package online.garvira.vpn.data.model

data class PromoTariffPrices(
    val original_price: Int = 0,
    val original_stars: Int = 0,
    val price: Int = 0,
    val stars: Int = 0
)

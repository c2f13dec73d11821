/*
 * Reports promo activity, subscription, discount, channel and per-tariff prices keyed by string,
 * all defaulted.
 */
package online.garvira.vpn.data.model

data class PromoCheckResponse(
    val active: Boolean = false,
    val subscribed: Boolean = false,
    val discount: Int = 0,
    val channel: String = "",
    val tariffs: Map<String, PromoTariffPrices> = emptyMap(),
)

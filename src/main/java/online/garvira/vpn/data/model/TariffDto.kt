/*
 * Describes one tariff plan, with JSON field names mapped through Gson annotations, plus derived
 * price and duration accessors.
 */
package online.garvira.vpn.data.model

import com.google.gson.annotations.SerializedName

data class TariffDto(
    val code: String,
    val name: String,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("price_rub")
    val price_rub: Int = 0,
    val stars: Int = 0,
    @SerializedName("duration_days")
    val duration_days: Int = 0,
    @SerializedName("duration_hours")
    val duration_hours: Int = 0,
    val tier: String = "basic",
    val badge: String? = null,
    val features: List<String> = emptyList(),
    @SerializedName("keys_count")
    val keys_count: Int = 1,
    val description: String = "",
) {
    /**
     * Uses price when it is positive, else price_rub; for example, price 0 and price_rub 199 give
     * 199.
     */
    val effectivePrice get() = if (price > 0) price else price_rub
    /**
     * Ignores duration_hours.
     */
    val effectiveDays get() = duration_days
}

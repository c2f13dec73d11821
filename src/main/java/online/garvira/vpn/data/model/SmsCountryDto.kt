/*
 * Pairs a country code with its name; both are nullable and default to null.
 */
package online.garvira.vpn.data.model

data class SmsCountryDto(
    val code: String? = null,
    val name: String? = null
)

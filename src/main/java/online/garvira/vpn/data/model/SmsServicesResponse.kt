/*
 * Pairs SMS service and country lists; both default to empty lists.
 */
package online.garvira.vpn.data.model

data class SmsServicesResponse(
    val services: List<SmsServiceDto> = emptyList(),
    val countries: List<SmsCountryDto> = emptyList(),
)

/*
 * Immutable state for the SMS number screen: service and country lists, the chosen pair with its
 * price, loading, purchase and error fields, and the phone, code and status of one order being
 * polled.
 */
package online.garvira.vpn.presentation.sms

import online.garvira.vpn.data.model.SmsCountryDto
import online.garvira.vpn.data.model.SmsPriceResponse
import online.garvira.vpn.data.model.SmsServiceDto

/**
 * A new state starts with telegram and usa selected, no price loaded, every flag false and the
 * order id at 0.
 */
data class SmsUiState(
    val services: List<SmsServiceDto> = emptyList(),
    val countries: List<SmsCountryDto> = emptyList(),
    val selectedService: String = "telegram",
    val selectedCountry: String = "usa",
    val price: SmsPriceResponse? = null,
    val priceLoading: Boolean = false,
    val isLoading: Boolean = false,
    val isPurchasing: Boolean = false,
    val error: String? = null,
    // Active order
    val activeOrderId: Long = 0L,
    val activePhone: String? = null,
    val smsCode: String? = null,
    val smsStatus: String? = null,
    val isPolling: Boolean = false,
)

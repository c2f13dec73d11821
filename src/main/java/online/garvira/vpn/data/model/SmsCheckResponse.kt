/*
 * Carries status, code and phone, each nullable and defaulting to null.
 */
package online.garvira.vpn.data.model

data class SmsCheckResponse(
    val status: String? = null,
    val code: String? = null,
    val phone: String? = null
)

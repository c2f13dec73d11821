/*
 * Payment request for a tariff; method is "yookassa" unless another is given.
 */
package online.garvira.vpn.data.model

data class CreatePaymentRequest(val tariff_code: String, val method: String = "yookassa")

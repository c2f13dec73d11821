/*
 * Carries only a user ID, which defaults to 0 when omitted.
 */
package online.garvira.vpn.data.model

data class PromoCheckRequest(val user_id: Long = 0)

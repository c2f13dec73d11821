/*
 * Result of a token refresh: a success flag plus a token, both required.
 */
package online.garvira.vpn.data.model

data class RefreshTokenResponse(val success: Boolean, val token: String)

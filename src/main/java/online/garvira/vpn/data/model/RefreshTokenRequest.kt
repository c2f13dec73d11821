/*
 * Wraps a single refresh token string, which is required and non-null.
 */
package online.garvira.vpn.data.model

data class RefreshTokenRequest(val refresh_token: String)

/*
 * Carries an auth result: success flag, token, refresh token and user.
 */
package online.garvira.vpn.data.model

data class AuthResponse(
        val success: Boolean,
        val token: String,
        val refresh_token: String,
        val user: UserDto,
)

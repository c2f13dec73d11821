/*
 * Holds the four strings of a sign-up: username, password twice, handle.
 */
package online.garvira.vpn.data.model

data class RegisterRequest(
    val username: String,
    val password: String,
    val password_confirm: String,
    val telegram_handle: String
)

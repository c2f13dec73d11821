/*
 * Pairs a required username and password for a password login.
 */
package online.garvira.vpn.data.model

data class PasswordLoginRequest(
    val username: String,
    val password: String,
)

/*
 * Holds an auth outcome: a domain user, or an error message.
 */
package online.garvira.vpn.data.repository

import online.garvira.vpn.domain.model.User

sealed class AuthResult {
    data class Success(val user: User) : AuthResult()
    data class Error(val message: String) : AuthResult()
}

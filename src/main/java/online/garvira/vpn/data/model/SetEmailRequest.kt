/*
 * Wraps the single email address to be set as an immutable value.
 */
package online.garvira.vpn.data.model

data class SetEmailRequest(val email: String)

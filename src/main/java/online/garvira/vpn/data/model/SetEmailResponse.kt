/*
 * Reports success, with the email left null unless a value is supplied.
 */
package online.garvira.vpn.data.model

data class SetEmailResponse(
    val success: Boolean,
    val email: String? = null
)

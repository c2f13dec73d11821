/*
 * Reports a cancel result; unset fields default to false and null.
 */
package online.garvira.vpn.data.model

data class SmsCancelResponse(
    val success: Boolean = false,
    val message: String? = null
)

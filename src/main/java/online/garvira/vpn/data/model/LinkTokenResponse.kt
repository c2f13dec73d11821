/*
 * Carries a single link URL, which is required and cannot be null.
 */
package online.garvira.vpn.data.model

data class LinkTokenResponse(
    val link_url: String,
)

/*
 * Carries Telegram login fields; only id, first_name, auth_date and hash are required.
 */
package online.garvira.vpn.data.model

data class TelegramAuthRequest(
    val id: Long,
    val first_name: String,
    val last_name: String? = null,
    val username: String? = null,
    val photo_url: String? = null,
    val auth_date: Long,
    val hash: String,
)

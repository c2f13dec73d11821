/*
 * Plain data holder for a user account; linkedTelegramId defaults to null and hasPassword to
 * false, while several profile fields are nullable.
 */
package online.garvira.vpn.domain.model

data class User(
    val id: Long,
    val username: String?,
    val firstName: String?,
    val bonusBalance: Double,
    val totalEarned: Double,
    val referralCount: Int,
    val trialUsed: Boolean,
    val isPremium: Boolean,
    val email: String?,
    val joinDate: String?,
    val linkedTelegramId: Long? = null,
    val hasPassword: Boolean = false,
)

/*
 * Holds a user's profile, balance and referral data; every property is nullable or has a default.
 */
package online.garvira.vpn.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keeps both user_id and id, and reads JSON key balance into balance_alt beside bonus_balance.
 */
data class UserDto(
    val user_id: Long? = null,
    val id: Long? = null,
    val username: String? = null,
    val first_name: String? = null,
    val bonus_balance: Double = 0.0,
    @SerializedName("balance") val balance_alt: Double = 0.0,
    val total_earned: Double = 0.0,
    val referral_count: Int = 0,
    val trial_used: Boolean = false,
    val is_premium: Boolean = false,
    val email: String? = null,
    val join_date: String? = null,
    val linked_telegram_id: Long? = null,
    val has_password: Boolean = false,
)

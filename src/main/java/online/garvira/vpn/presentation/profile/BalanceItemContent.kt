/*
 * Renders the profile's balance, referral count and earnings as three StatItem entries spread
 * evenly across one dark rounded card. The figures come from the user held in the shared
 * ProfileUiState, and reading stateDelegate.value inside the composable ties the card to
 * recomposition whenever that state changes.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.cardDark

/**
 * Строка блока "Баланс / Рефералы / Заработано".
 * 1) S.balance    → "${bonusBalance} ₽"
 * 2) S.referrals  → "$referralCount"
 * 3) S.earned     → "${totalEarned} ₽"
 */
internal class BalanceItemContent(
    private val stateDelegate: State<ProfileUiState>
) {
    @Composable
    operator fun invoke(
        it: LazyItemScope
    ) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardDark)
        ) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each of the three reads takes the user from the current state, and while that
                // user is null every figure falls back to zero.
                val user = stateDelegate.value.user
                // toInt drops the fraction toward zero, so a bonusBalance of 149.9 is shown as
                // "149 ₽" and a null user as "0 ₽".
                StatItem(S.balance, "${user?.bonusBalance?.toInt() ?: 0} ₽")
                val referralsUser = stateDelegate.value.user
                StatItem(S.referrals, (referralsUser?.referralCount ?: 0).toString())
                val earnedUser = stateDelegate.value.user
                StatItem(S.earned, "${earnedUser?.totalEarned?.toInt() ?: 0} ₽")
            }
        }
    }
}

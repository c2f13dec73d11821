/*
 * Renders the profile header as one row: a circular avatar holding the first letter of the user's
 * first name, and beside it the first name with an optional username line underneath. Every value
 * is read from `state.value` inside the composable, so a new ProfileUiState redraws the card.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

@Composable
fun ColumnScope.ProfileHeaderCard(
    state: State<ProfileUiState>,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is a 56dp circle filled with the accent colour at 20% alpha, with the initial
        // centred inside it.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(accentIndigo.copy(alpha = 0.2f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The initial falls back to "?" when the user is null, the first name is null or the
            // first name is empty, since `firstOrNull` returns null on an empty string. For
            // example, "Anna" shows "A".
            Text(
                text = state.value.user?.firstName?.firstOrNull()?.toString() ?: "?",
                color = accentIndigo,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            // A null user or a null first name shows `S.user`. An empty first name is shown as
            // empty text here, while the avatar shows "?".
            Text(
                text = state.value.user?.firstName ?: S.user,
                color = textPrimary,
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
            )
            // The username line is left out when the user or the username is null. A username of
            // "alex" is shown as "@alex".
            state.value.user?.username?.let { username ->
                Text(
                    text = "@$username",
                    color = textDim,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

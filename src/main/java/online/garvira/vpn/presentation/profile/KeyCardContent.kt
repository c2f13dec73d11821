/*
 * Lays out one VPN key as a single row: a flag chosen from the server tag, the translated server
 * name above its expiry text, a copy icon and a status badge. The key is fixed when the object is
 * built, and only key.active decides the badge's text and colours.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy

/**
 * Содержимое карточки с информацией о ключе.
 */
internal class KeyCardContent(private val key: VpnKey) {
    @Composable
    operator fun invoke(
        receiver: ColumnScope
    ) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is drawn as text, so fontSize sets its size.
            Text(S.flagForTag(key.serverTag), fontSize = 22.sp)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the name and expiry column all the width left after the flag, icon
            // and badge. This pushes the icon and badge to the row's right edge, and a long name
            // wraps instead of overlapping them.
            Column(Modifier.weight(1f)) {
                Text(
                    S.tr(key.serverName),
                    color = textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Из даты окончания показываются только первые 10 символов
                Text(
                    S.expires + ": " + key.expireDate.take(10),
                    color = textDim,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The copy icon has a null content description and no click handler of its own. It is
            // only a visual hint, and accessibility services treat it as decorative.
            Icon(Icons.Filled.ContentCopy, null, Modifier.size(18.dp), tint = textDim)
            Spacer(Modifier.width(8.dp))
            // The badge background reuses the text colour at 15% opacity: the greenOnline tint for
            // active keys and redOffline otherwise. The background, the label and the text colour
            // all switch on the same key.active flag, so they always agree.
            Box(
                Modifier
                    .background(
                        (if (key.active) greenOnline else redOffline).copy(alpha = 0.15f),
                        RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(
                    if (key.active) S.activeStatus else S.expiredStatus,
                    color = if (key.active) greenOnline else redOffline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

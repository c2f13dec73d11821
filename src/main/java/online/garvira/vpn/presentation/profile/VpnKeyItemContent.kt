/*
 * Renders one VPN key of a lazy list as a full-width dark card. Tapping it writes the key into
 * selectedKey, a state owned by the caller, so the selection outlives this item.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.presentation.common.cardDark

class VpnKeyItemContent(
    private val items: List<VpnKey>,
    private val selectedKey: MutableState<VpnKey?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside items.
        val key = items.get(index)
        val cardColors = CardDefaults.cardColors(containerColor = cardDark)

        val shape = RoundedCornerShape(12)
        val modifier = Modifier.fillMaxWidth()
        // Only ever assigns and never clears, so tapping the already selected key leaves it
        // selected.
        val onClick: () -> Unit = { selectedKey.value = key }
        Card(
            modifier = modifier.clickable(onClick = onClick),
            shape = shape,
            colors = cardColors,
        ) {
            VpnKeyBody(key)
        }
    }
}

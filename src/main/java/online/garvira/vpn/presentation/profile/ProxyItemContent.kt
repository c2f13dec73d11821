/*
 * Renders one proxy of a lazy list as a full-width dark card. The caller owns copiedProxyId, and
 * both copyProxy and ProxyBody receive it, so every card built from the same state shares one
 * value.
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
import androidx.compose.ui.platform.ClipboardManager
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.presentation.common.cardDark

class ProxyItemContent(
    private val items: List<MyProxyDto>,
    private val clipboard: ClipboardManager,
    private val copiedProxyId: MutableState<Int?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside items, so the list's item count
        // must come from this same list.
        val entry = items.get(index)
        val cardColors = CardDefaults.cardColors(containerColor = cardDark)

        // An Int argument is a percentage of the shorter side, so a card 100 dp tall gets 12 dp
        // corners.
        val shape = RoundedCornerShape(12)
        val modifier = Modifier.fillMaxWidth()
        // Tapping the card copies the proxy to the clipboard.
        val onClick: () -> Unit = { copyProxy(clipboard, entry, copiedProxyId) }
        Card(
            modifier = modifier.clickable(onClick = onClick),
            shape = shape,
            colors = cardColors,
        ) {
            ProxyBody(entry, copiedProxyId)
        }
    }
}

/*
 * Renders one eSIM entry of a lazy list as a full-width dark card. invoke looks up the entry by
 * index, keeps a per-item expanded flag, and passes the entry, context and flag to EsimItemBody,
 * which is drawn inside the card.
 */
package online.garvira.vpn.presentation.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import online.garvira.vpn.data.model.EsimDto
import online.garvira.vpn.presentation.common.cardDark

class EsimItemContent(
    private val items: List<EsimDto>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside items, so the list's item count
        // must come from this same list.
        val esim = items.get(index)
        // Starts collapsed, and remember keeps the flag only while this item stays in composition.
        val expanded = remember { mutableStateOf(false) }
        val cardColors = CardDefaults.cardColors(containerColor = cardDark)

        // An Int argument is a percentage of the shorter side, so a card 100 dp tall gets 12 dp
        // corners.
        val shape = RoundedCornerShape(12)
        val modifier = Modifier.fillMaxWidth()
        // Tapping the card toggles its expanded state.
        val onClick: () -> Unit = { expanded.value = !expanded.value }
        Card(
            modifier = modifier.clickable(onClick = onClick),
            shape = shape,
            colors = cardColors,
        ) {
            EsimItemBody(esim, context, expanded)
        }
    }
}

/*
 * Draws the plan at one lazy-list index by casting items[index] to ProxyPlanDto and placing it in
 * a card with 16 dp rounded corners and cardDark colors, whose content is PlanCardContent built
 * from that plan, state and paymentDialog.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.Modifier
import n0.a3_2
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.cardDark
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import y0.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Lazy list item that shows one proxy plan in a card
class ProxyPlanItemContent(
    private val items: List<*>,
    private val state: State<ProxyUiState>,
    private val paymentDialog: MutableState<ProxyPlanDto?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Input bits are computed only when the caller left them zero: 4 or 32 mark itemScope or
        // index as changed, and 2 or 16 mark them unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        // Mask 147 keeps bits 1, 2, 16 and 128; a result of 146 means both inputs are unchanged,
        // with bit 128 set and bit 1 clear, and the item is then skipped if composer.x() returns
        // true.
        if ((dirty and 147) == 146 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }
        val proxyPlanDto = items[index] as ProxyPlanDto
        composer.startReplaceGroup(253540674)
        val cardColors = a3_2.i(cardDark, composer, 0)
        val shape = RoundedCornerShape(16.dp)
        a3_2.c(androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f), shape, cardColors, null, null, f_2.b(-1046290342, PlanCardContent(proxyPlanDto, state, paymentDialog), composer), composer, 196614, 24)
        composer.p(false)
    }
}

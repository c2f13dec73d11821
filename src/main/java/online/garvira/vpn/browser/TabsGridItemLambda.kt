/*
 * Draws one cell of a lazy tab grid: the tab at the given index becomes a clickable card whose
 * body is a TabCardContent, highlighted when its index equals state.activeTabIndex. The changed
 * bitmask decides when the cell can be skipped and when its remembered TabSwitchClick handler must
 * be rebuilt.
 */
package online.garvira.vpn.browser

import q0.p
import q0.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import j1.w_2
import kotlin.Function4
import n0.a3_2
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.cardDark
import androidx.compose.runtime.Composer
import y0.f_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

class TabsGridItemLambda(
    private val items: List<BrowserTab>,
    private val viewModel: BrowserViewModel,
    private val state: BrowserUiState,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // The scope bits (mask 6) and the index bits (mask 48) are filled in from the composer
        // when the caller left them unknown: 4 or 32 mean changed, while 2 or 16 mean unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as Composer).changed(itemScope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            changed = changed or if ((composer as Composer).changed(index)) 32 else 16
        }
        // Skipping needs both slots unchanged, bit 128 set and bit 0 clear, as in 2 + 16 + 128 =
        // 146.
        if ((changed and 147) == 146) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Throws if index is outside items.
        val tab = items[index]

        composer.startReplaceGroup(318164649)
        val cardModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1f),
            140f
        )

        composer.startReplaceGroup(-1790850557)
        val invalidVm = composer.changedInstance(viewModel)
        // True only when the index slot reads 32; for 16, 16 xor 48 = 32 is not above 32, so the
        // handler is kept.
        val invalidTab = ((changed and 112) xor 48) > 32 && composer.changed(index) || (changed and 48) == 32
        var invalid = invalidTab or invalidVm
        var cached = composer.rememberedValue()
        // The handler is rebuilt for a new view model, a new index or a first run; otherwise the
        // same instance is reused.
        if (invalid || cached === Composer.Companion.Empty) {
            cached = TabSwitchClick(viewModel, index)
            composer.updateRememberedValue(cached)
        }
        val onClick = cached as Function0<Unit>
        composer.p(false)

        val clickableModifier = cardModifier.clickable(onClick = onClick)

        val cardColor = if (index == state.activeTabIndex) {
            w_2.b(0.15f, accentIndigo)
        } else {
            cardDark
        }

        val composable: Function3<ColumnScope, Composer, Int, Unit> = TabCardContent(tab, viewModel, index)

        a3_2.c(
            clickableModifier,
            RoundedCornerShape(12.dp),
            a3_2.i(
                cardColor,
                composer,
                0
            ),
            null,
            if (index == state.activeTabIndex) a.a_2.b(1.5f, accentIndigo) else null,
            f_2.b(
                -2000451975,
                composable,
                composer
            ),
            composer,
            196608,
            8
        )
        composer.p(false)
    }
}

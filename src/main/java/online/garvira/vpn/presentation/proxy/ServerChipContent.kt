/*
 * Renders one server chip in the lazy row of servers, picking the server by index from the list it
 * was given. The chip is selected when the server's tag equals the UI state's selectedServer. Its
 * click action is a cached SelectServerAction for the view model and that server. The label is a
 * ServerFlagLabel for the same server.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.f1_2
import n0.n0_2
import online.garvira.vpn.data.model.ProxyServerDto
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.cardDark
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class ServerChipContent(
    private val items: List<ProxyServerDto>,
    private val viewModel: ProxyViewModel,
    private val stateDelegate: State<ProxyUiState>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * It combines the incoming flags with change checks on the item scope and the index before
     * deciding whether the chip can be skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Builds the change mask from the item scope and the index
        var dirty = flags
        // The scope is tested only when the low bits of flags are unset. A changed scope adds 4
        // and an unchanged one adds 2.
        if ((flags and 6) == 0) {
            dirty = (if ((composer as Composer).changed(itemScope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            // Likewise for the index: a changed index adds 32 and an unchanged one adds 16.
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The index must be within items, or the list lookup throws.
        val dto = items[index]
        composer.startReplaceGroup(1489858360)
        val selected = dto.tag == proxyState(stateDelegate).selectedServer
        composer.startReplaceGroup(48063176)
        // The action is rebuilt only when the view model instance or the server changes, so each
        // chip keeps one stable click handler otherwise.
        val invalid = composer.changedInstance(viewModel) or composer.changed(dto)
        var cached = composer.rememberedValue()
        if (invalid || cached == Composer.Companion.Empty) {
            cached = SelectServerAction(viewModel, dto)
            composer.updateRememberedValue(cached)
        }
        val onClick = cached as () -> Unit
        composer.p(false)
        val label = y0.f_2.b(-1049046667, ServerFlagLabel(dto), composer)
        val accent = accentIndigo
        n0_2.a(
            selected,
            onClick,
            label,
            null,
            false,
            null,
            f1_2.a(cardDark, accent, composer),
            null,
            null,
            composer,
            384
        )
        composer.p(false)
    }
}

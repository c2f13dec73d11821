package online.garvira.vpn.presentation.proxy

import q0.p
import q0.m_2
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: m_2,
        flags: Int
    ) {
        // Builds the change mask from the item scope and the index
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = (if ((composer as p).f(itemScope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if ((composer as p).d(index)) 32 else 16)
        }
        // Skips only when neither the scope (2, not 4) nor the index (16, not 32) changed and the
        // composer allows skipping.
        if ((dirty and 0x93) == 146) {
            val p = composer as p
            if (p.x()) {
                p.L()
                return
            }
        }
        val dto = items[index]
        val p = composer as p
        p.Q(1489858360)
        // A chip is selected when its tag equals the selectedServer in the current proxy state.
        val selected = dto.tag == proxyState(stateDelegate).selectedServer
        p.Q(48063176)
        // The click lambda is kept between passes and rebuilt only when viewModel or dto changed,
        // or when nothing is stored yet.
        val invalid = p.h(viewModel) or p.f(dto)
        var o = p.G()
        if (invalid || o == Composer.Companion.Empty) {
            o = SelectServerAction(viewModel, dto)
            p.a0(o)
        }
        val onClick = o as () -> Unit
        p.p(false)
        val label = y0.f_2.b(-1049046667, ServerFlagLabel(dto), p)
        val accent = accentIndigo
        n0_2.a(
            selected,
            onClick,
            label,
            null,
            false,
            null,
            f1_2.a(cardDark, accent, p),
            null,
            null,
            p,
            384
        )
        p.p(false)
    }
}

package online.garvira.vpn.browser

import j1.n0_2
import n0.a5_2
import online.garvira.vpn.presentation.common.textDim
import q0.g2_2
import q0.m_2
import q0.p

/**
 * Content lambda for the Tor option of the mode toggle, reading browser state through the delegate
 * on each call.
 */
internal class TorLabel(private val stateDelegate: g2_2<BrowserScreenState>) :
    kotlin.jvm.functions.Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 3 == 2) {
            val impl = composer as p
            if (impl.x()) {
                impl.L()
                return
            }
        }
        // The label and its colour follow isTorMode; the state is read twice, once for the colour
        // and once for the style argument.
        a5_2.b(
            "\ud83e\uddc5 Tor", null,
            if (browserScreenState(stateDelegate).isTorMode) n0_2.d(4286400152L) else textDim, 0L,
            if (browserScreenState(stateDelegate).isTorMode) o2.k_2.l else o2.k_2.i, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131034
        )
    }
}

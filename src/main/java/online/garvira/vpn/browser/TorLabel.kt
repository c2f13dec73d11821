/*
 * Content for TorToggle's second option: it passes a fixed label string to a5_2.b, with color and
 * font weight chosen from the isTorMode flag in stateDelegate.
 */
package online.garvira.vpn.browser

import q0.p
import q0.*
import n0.a5_2
import online.garvira.vpn.presentation.common.textDim
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal class TorLabel(private val stateDelegate: State<BrowserUiState>) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 3 == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // isTorMode true gives the fixed Color value and FontWeight.Bold; false gives textDim and
        // FontWeight.Normal. The flag is read from stateDelegate.value at this call, once for each
        // of the two choices.
        a5_2.b(
            "\ud83e\uddc5 Tor", null,
            if (stateDelegate.value.isTorMode) Color(4286400152L) else textDim, 0L,
            if (stateDelegate.value.isTorMode) FontWeight.Bold else FontWeight.Normal, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131034
        )
    }
}

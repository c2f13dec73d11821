/*
 * Builds a two-way choice between normal and Tor browsing from the BrowserUiState in
 * stateDelegate. Each of the two n4_2.b calls gets a selected flag, a remembered click lambda and
 * a label built from NormalLabel or TorLabel; the first is selected when isTorMode is false, the
 * second when it is true. Each lambda calls toggleTorMode only when that would move the mode to
 * its own option, so tapping the option already chosen changes nothing.
 */
package online.garvira.vpn.browser

import q0.p
import q0.*
import n0.n4_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

internal class TorToggle(
    private val stateDelegate: State<BrowserUiState>,
    private val viewModel: BrowserViewModel
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        val normalSelected = !stateDelegate.value.isTorMode
        composer.startReplaceGroup(693640863)
        val normalChanged = composer.changed(stateDelegate) or composer.changedInstance(viewModel)
        val model = viewModel
        val state = stateDelegate
        var normalClick = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        // The lambda is stored on the first pass, when rememberedValue is Composer.Empty, and
        // rebuilt when stateDelegate or the view model instance changes; it reads state.value at
        // click time, not the value seen during composition.
        if (normalChanged || normalClick === empty) {
            normalClick = { toggleTorIfOn(model, state) }
            composer.updateRememberedValue(normalClick)
        }
        val onNormalClick = normalClick as () -> Unit
        composer.p(false)
        n4_2.b(
            normalSelected, onNormalClick, null, false,
            y0.f_2.b(73536417, NormalLabel(stateDelegate), composer), 0L,
            0L, composer, 24576
        )
        val torMode = stateDelegate.value.isTorMode
        composer.startReplaceGroup(693654272)
        val torChanged = composer.changed(stateDelegate) or composer.changedInstance(viewModel)
        val torModel = viewModel
        val torState = stateDelegate
        var torClick = composer.rememberedValue()
        if (torChanged || torClick === empty) {
            torClick = { toggleTorIfOff(torModel, torState) }
            composer.updateRememberedValue(torClick)
        }
        val onTorClick = torClick as () -> Unit
        composer.p(false)
        n4_2.b(
            torMode, onTorClick, null, false,
            y0.f_2.b(1291357912, TorLabel(stateDelegate), composer), 0L, 0L, composer, 24576
        )
    }

    companion object {
        /**
         * Used by the normal option: it toggles only while Tor mode is on, so with isTorMode false
         * nothing happens.
         */
        @JvmStatic
        fun toggleTorIfOn(model: BrowserViewModel, state: State<BrowserUiState>) {
            if (state.value.isTorMode) {
                model.toggleTorMode()
            }
        }

        /**
         * Used by the Tor option: it toggles only while Tor mode is off, so with isTorMode true
         * nothing happens.
         */
        @JvmStatic
        fun toggleTorIfOff(model: BrowserViewModel, state: State<BrowserUiState>) {
            if (!state.value.isTorMode) {
                model.toggleTorMode()
            }
        }
    }
}

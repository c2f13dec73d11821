/*
 * Flips the flag: reads isShowQr and passes its negation to setShowQr on the same state.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.runtime.MutableState

internal class ShowQrToggleAction(
    private val showQrDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowQr(showQrDelegate, !isShowQr(showQrDelegate))
    }
}

package online.garvira.vpn.presentation.profile

import q0.v0_2

internal class ShowQrToggleAction(
    private val showQrDelegate: v0_2,
) : () -> Unit {
    override fun invoke() {
        // Flips the current QR visibility each time it is called.
        setShowQr(showQrDelegate, !isShowQr(showQrDelegate))
    }
}

/*
 * Builds the auto-connect status label: each composition reads the shared MutableState through
 * isAutoConnectOn and passes S.autoConnect with an ON or OFF suffix, plus textPrimary, to a5_2.b.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import n0.a5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable label showing whether auto-connect is on.
 */
internal class AutoConnectText(private val autoConnectOn: MutableState<Boolean>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed matter: changed = 2 gives 0b10, so x() decides, while
        // changed = 0 always emits the label.
        if (changed and 0b11 != 0b10 || !(composer as Composer).x()) {
            a5_2.b(
                "${S.autoConnect}: ${if (isAutoConnectOn(autoConnectOn)) "ON" else "OFF"}",
                null,
                textPrimary,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer,
                0, 0, 131066
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}

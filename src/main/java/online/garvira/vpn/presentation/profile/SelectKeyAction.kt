/*
 * A click handler that stores its key as the selected one in shared state, replacing any earlier
 * selection.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.runtime.MutableState
import online.garvira.vpn.domain.model.VpnKey

internal class SelectKeyAction(
    private val key: VpnKey,
    private val selectedKeyDelegate: MutableState<VpnKey?>
) : Function0<Unit> {
    override fun invoke() {
        selectedKeyDelegate.value = key
    }
}

/*
 * Saves the auto-connect switch: each call reads the shared MutableState through isAutoConnectOn
 * and passes that Boolean to manager.setEnabled; being suspending, it must run from a coroutine.
 */
package online.garvira.vpn.presentation.profile

import online.garvira.vpn.data.local.AutoConnectManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores the current auto-connect switch state.
 */
internal class AutoConnectToggleAction(
    private val manager: AutoConnectManager,
    private val autoConnectOn: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val newVal = isAutoConnectOn(autoConnectOn)
        manager.setEnabled(newVal)
    }

}

package online.garvira.vpn.presentation.profile

import online.garvira.vpn.data.local.AutoConnectManager
import q0.v0_2
import v6.v_2

/**
 * Coroutine body that stores the current auto-connect switch state.
 */
internal class AutoConnectToggleAction(
    private val manager: AutoConnectManager,
    private val autoConnectOn: v0_2
) {
    /**
     * The scope parameter is not used; the value stored is whatever the state holds when the
     * coroutine runs.
     */
    suspend operator fun invoke(scope: v_2) {
        // The state is read at launch time, so a fast second toggle can store the later value.
        val newVal = isAutoConnectOn(autoConnectOn)
        manager.setEnabled(newVal)
    }

}

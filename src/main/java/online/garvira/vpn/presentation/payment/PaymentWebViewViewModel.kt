/*
 * Decides whether a web-view payment produced a new key by comparing key counts from
 * VpnRepository.refreshKeys taken before and after. saveKeyCountBefore records the baseline.
 * onPaymentSuccess or onWebViewClosed then starts polling every 2 seconds and publishes the
 * outcome through state. While keyCountBefore stays -1, no poll can succeed, so polling runs to
 * its attempt limit.
 */
package online.garvira.vpn.presentation.payment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.repository.VpnRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentWebViewViewModel @Inject constructor(
    private val vpnRepository: VpnRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(PaymentWebViewState())
    val state: StateFlow<PaymentWebViewState> = _state

    /**
     * A value of -1 means there is no baseline, including when refreshKeys yields no list.
     */
    private var keyCountBefore: Int = -1
    private var paymentDetected = false

    fun onPaymentSuccess(tariffCode: String) {
        paymentDetected = true
        // 15 attempts of 2 seconds each gives about 30 seconds of polling.
        pollForNewKeys(15)
    }

    fun onWebViewClosed() {
        // 5 attempts gives about 10 seconds. Without a prior onPaymentSuccess, a timeout simply
        // completes.
        pollForNewKeys(5)
    }

    fun dismiss() {
        // This leaves isPolling untouched.
        _state.value = _state.value.copy(paymentCompleted = true)
    }

    fun saveKeyCountBefore() {
        viewModelScope.launch {
            try {
                // If an exception is thrown, the earlier baseline is kept.
                keyCountBefore = vpnRepository.refreshKeys().getOrNull()?.size ?: -1
                Log.d("Payment", "Keys before: $keyCountBefore")
            } catch (_: Exception) {
            }
        }
    }

    private fun pollForNewKeys(maxAttempts: Int) {
        // This keeps a later onWebViewClosed from starting a second loop while one is running.
        if (_state.value.isPolling) return

        viewModelScope.launch {
            _state.value = _state.value.copy(isPolling = true, error = null)

            for (attempt in 0 until maxAttempts) {
                delay(2000)
                try {
                    val keys = vpnRepository.refreshKeys().getOrNull() ?: emptyList()
                    Log.d("Payment", "Poll #$attempt: ${keys.size} keys (before: $keyCountBefore)")

                    // For example, with a baseline of 2, a poll returning 3 keys completes the
                    // payment. A failed refresh counts as 0 keys and never passes.
                    if (keyCountBefore >= 0 && keys.size > keyCountBefore) {
                        _state.value = _state.value.copy(isPolling = false, paymentCompleted = true)
                        return@launch
                    }
                } catch (_: Exception) {
                }
            }
            
            // After onPaymentSuccess, a timeout keeps the screen open with S.paymentProcessing
            // instead of completing.
            if (paymentDetected) {
                // Payment detected but keys not ready yet
                _state.value = _state.value.copy(
                    isPolling = false,
                    error = S.paymentProcessing,
                )
            } else {
                // No payment detected
                _state.value = _state.value.copy(isPolling = false, paymentCompleted = true)
            }
        }
    }
}

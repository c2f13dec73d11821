/*
 * Drives the screen for buying a phone number that receives one SMS code, keeping every visible
 * value in one SmsUiState that each method replaces with a copy. On creation it loads the service
 * and country lists, then fetches the price for the current selection. Each call to selectCountry
 * or selectService clears the shown price and fetches a new one. buyNumber requests a number with
 * method "balance", stores the returned order id and phone, and starts a polling coroutine that
 * ends with either a received code or a timeout. cancelOrder asks the server to cancel before it
 * clears the order, while reset only clears it locally; both use an activeOrderId of 0L to mean
 * there is no order.
 */
package online.garvira.vpn.presentation.sms

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.model.BuySmsRequest

@HiltViewModel
class SmsViewModel @Inject constructor(
    private val api: CyberCompassApi,
) : ViewModel() {

    /**
     * Every update reads the current value and writes a copy, so fields not named in a copy call
     * keep their previous values.
     */
    private val _state = MutableStateFlow(SmsUiState())
    val state: StateFlow<SmsUiState> = _state
    /**
     * These jobs are kept so that a newer price request, cancelOrder or reset can stop the running
     * coroutine.
     */
    private var priceJob: Job? = null
    private var pollingJob: Job? = null

    init {
        loadServices()
    }

    /**
     * Each call cancels the previous request, so quick changes of selection never let an older
     * response overwrite a newer price.
     */
    private fun loadPrice() {
        priceJob?.cancel()
        priceJob = viewModelScope.launch {
            _state.value = _state.value.copy(priceLoading = true)
            try {
                val country = _state.value.selectedCountry
                val service = _state.value.selectedService
                Log.d("SMS_DEBUG", "Loading price: country=$country service=$service")
                // The selection is read inside the coroutine, so the request uses the values
                // written just before loadPrice was called.
                val resp = api.getSmsPrice(country, service)
                if (resp.isSuccessful) {
                    val body = resp.body()
                    Log.d("SMS_DEBUG", "Price response: available=${body?.available} price=${body?.price_rub} count=${body?.count}")
                    _state.value = _state.value.copy(price = body, priceLoading = false)
                } else {
                    Log.e("SMS_DEBUG", "Price error: ${resp.code()}")
                    _state.value = _state.value.copy(priceLoading = false)
                }
            } catch (e: Exception) {
                // Rethrowing lets a superseded request end without touching the state, so it never
                // clears the priceLoading flag that the newer request has set.
                if (e is CancellationException) throw e
                Log.e("SMS_DEBUG", "Price exception: ${e.message}")
                _state.value = _state.value.copy(priceLoading = false)
            }
        }
    }

    // Checks for the SMS code every 3 seconds, up to 40 times, ignoring failed checks.
    private fun startPolling(orderId: Long) {
        pollingJob = viewModelScope.launch {
            _state.value = _state.value.copy(isPolling = true)
            repeat(40) {
                // The delay comes before each check, so the first check happens 3 seconds after
                // the purchase and the 40th after at least 40 × 3000 ms = 120 seconds.
                delay(3000)
                try {
                    val resp = api.checkSmsCode(orderId)
                    // Any other status, or a "received" status with no code, just moves on to the
                    // next round.
                    if (resp.isSuccessful && resp.body()!!.status == "received" && resp.body()!!.code != null) {
                        _state.value = _state.value.copy(
                            smsCode = resp.body()!!.code,
                            smsStatus = "received",
                            isPolling = false
                        )
                        return@launch
                    }
                } catch (_: Exception) {}
            }
            // This line is reached only when none of the 40 checks returned a code.
            _state.value = _state.value.copy(smsStatus = "timeout", isPolling = false)
        }
    }

    fun buyNumber() {
        viewModelScope.launch {
            // The code from an earlier order is cleared before the request, so it is not shown
            // while this purchase runs.
            _state.value = _state.value.copy(isPurchasing = true, error = null, smsCode = null)
            try {
                val resp = api.buySmsNumber(
                    BuySmsRequest(
                        country = _state.value.selectedCountry,
                        service = _state.value.selectedService,
                        method = "balance",
                    )
                )
                if (resp.isSuccessful) {
                    val data = resp.body()!!
                    if (data.success) {
                        _state.value = _state.value.copy(
                            activeOrderId = data.order_id,
                            activePhone = data.phone,
                            smsStatus = "waiting",
                            isPurchasing = false,
                        )
                        // Polling starts only after the order id and phone are in the state, and
                        // it is given the id directly.
                        startPolling(data.order_id)
                    } else {
                        _state.value = _state.value.copy(
                            isPurchasing = false,
                            error = data.message ?: "Ошибка",
                        )
                    }
                } else {
                    _state.value = _state.value.copy(
                        isPurchasing = false,
                        error = "Ошибка ${resp.code()}",
                    )
                }
            } catch (e: Exception) {
                // When the exception has no message, error becomes null while isPurchasing still
                // ends.
                _state.value = _state.value.copy(isPurchasing = false, error = e.message)
            }
        }
    }

    fun cancelOrder() {
        val orderId = _state.value.activeOrderId
        // 0L marks that there is no active order, so nothing is sent to the server.
        if (orderId == 0L) return
        viewModelScope.launch {
            try {
                api.cancelSmsOrder(orderId)
                // State is cleared only when the cancel call does not throw; the polling coroutine
                // stops with it, so it never writes to a later order.
                pollingJob?.cancel()
                _state.value = _state.value.copy(
                    activeOrderId = 0L,
                    activePhone = null,
                    smsCode = null,
                    smsStatus = null,
                    isPolling = false,
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(error = e.message)
            }
        }
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    fun loadServices() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            try {
                val resp = api.getSmsServices()
                // An unsuccessful response clears isLoading too and shows its status code as the
                // error.
                if (resp.isSuccessful) {
                    val data = resp.body()!!
                    _state.value = _state.value.copy(
                        services = data.services,
                        countries = data.countries,
                        isLoading = false,
                    )
                } else {
                    _state.value = _state.value.copy(isLoading = false, error = "Ошибка ${resp.code()}")
                }
                // This runs after both successful and unsuccessful responses, but not after an
                // exception, so a failed network call leaves no price request made.
                loadPrice()
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    /**
     * Clears the order locally without calling the API; isPurchasing and error are left as they are.
     */
    fun reset() {
        pollingJob?.cancel()
        _state.value = _state.value.copy(
            activeOrderId = 0L,
            activePhone = null,
            smsCode = null,
            smsStatus = null,
            isPolling = false,
        )
    }

    fun selectCountry(code: String) {
        // The price is set to null at once so that the old price is never shown for the new
        // selection while loading.
        _state.value = _state.value.copy(selectedCountry = code, price = null)
        loadPrice()
    }

    fun selectService(code: String) {
        _state.value = _state.value.copy(selectedService = code, price = null)
        loadPrice()
    }
}

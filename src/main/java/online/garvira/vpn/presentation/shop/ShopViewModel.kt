/*
 * Drives the shop screen: it loads tariffs, adds promo prices when they apply, and runs purchases
 * through balance, YooKassa, crypto and Stars routes. All output goes into one ShopState held in a
 * StateFlow. Each change replaces that state with a copy, so fields not named in a copy keep their
 * earlier values. A YooKassa purchase can detour through submitEmail when the server reports
 * NEED_EMAIL. After a balance purchase, clearSuccess reloads the tariffs.
 */
package online.garvira.vpn.presentation.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.repository.PaymentRepository
import online.garvira.vpn.data.repository.VpnRepository
import online.garvira.vpn.domain.model.Tariff
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase

/**
 * Each buy method sets isPurchasing, then clears it on both success and failure; results are
 * exposed through one-shot fields (paymentUrl, starsInvoiceUrl, instantPaymentSuccess) that the
 * screen resets with the clear methods.
 */
@HiltViewModel
class ShopViewModel @Inject constructor(
    private val vpnRepository: VpnRepository,
    private val purchaseTariffUseCase: PurchaseTariffUseCase,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Every update reads _state.value, copies it and writes it back; the screen only sees the
     * read-only state below.
     */
    private val _state = MutableStateFlow(ShopState())
    val state: StateFlow<ShopState> = _state

    fun loadTariffs() {
        viewModelScope.launch {
            // Clears any earlier error so a stale message is not shown while the reload runs.
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                // getOrThrow turns a failed Result into an exception, which the catch below turns
                // into an error message.
                val tariffs = vpnRepository.getTariffs().getOrThrow()

                // Defaults for when neither promo source returns data: no channel, zero discount,
                // inactive and not subscribed.
                var promoChannel = ""
                var promoDiscount = 0
                var promoActive = false
                var promoSubscribed = false

                val promoCheck = vpnRepository.checkPromo()
                // Promo prices apply only when the check is non-null and both active and
                // subscribed are true; in every other case the code falls through to
                // getPromoStatus.
                if (promoCheck != null && promoCheck.active && promoCheck.subscribed) {
                    promoActive = true
                    promoSubscribed = true
                    promoChannel = promoCheck.channel
                    promoDiscount = promoCheck.discount

                    // Tariffs listed in the promo get its prices attached
                    val discountedTariffs = tariffs.map { tariff ->
                        val promoPrice = promoCheck.tariffs[tariff.code]
                        // A tariff whose code is a key in promoCheck.tariffs gets that entry's
                        // price and stars and hasPromo = true; tariffs with no entry pass through
                        // unchanged.
                        if (promoPrice != null) {
                            tariff.copy(
                                promoPrice = promoPrice.price,
                                promoStars = promoPrice.stars,
                                hasPromo = true
                            )
                        } else {
                            tariff
                        }
                    }
                    _state.value = _state.value.copy(
                        tariffs = discountedTariffs,
                        isLoading = false,
                        promoActive = promoActive,
                        promoSubscribed = promoSubscribed,
                        promoChannel = promoChannel,
                        promoDiscount = promoDiscount
                    )
                    // Returning here skips the status fallback, so promoSubscribed stays true.
                    return@launch
                }

                // If the status is null, the promo is shown as inactive, with an empty channel and
                // zero discount. The tariffs keep their normal prices either way.
                val promoStatus = vpnRepository.getPromoStatus()
                promoActive = promoStatus?.active == true
                promoChannel = promoStatus?.channel ?: ""
                promoDiscount = promoStatus?.discount ?: 0
                _state.value = _state.value.copy(
                    tariffs = tariffs,
                    isLoading = false,
                    promoActive = promoActive,
                    promoSubscribed = false,
                    promoChannel = promoChannel,
                    promoDiscount = promoDiscount
                )
            } catch (e: Exception) {
                // When the exception has no message, the shared load-error text is used.
                _state.value = _state.value.copy(isLoading = false, error = e.message ?: S.loadError)
            }
        }
    }

    fun buyWithBalance(tariff: Tariff) {
        viewModelScope.launch {
            // Records which tariff is being bought; clearPaymentUrl or clearSuccess removes it.
            _state.value = _state.value.copy(isPurchasing = true, error = null, selectedTariff = tariff)
            try {
                // If the balance payment fails, the key refresh and the success flag are both
                // skipped.
                purchaseTariffUseCase.payWithBalance(tariff.code).getOrThrow()
                // The refresh result is not checked
                purchaseTariffUseCase.refreshKeysAfterPayment()
                // Shows the success state at once with no URL; the screen acknowledges it through
                // clearSuccess.
                _state.value = _state.value.copy(isPurchasing = false, instantPaymentSuccess = true, successMessage = S.paidFromBalance)
            } catch (e: Exception) {
                _state.value = _state.value.copy(isPurchasing = false, error = e.message ?: S.paymentError)
            }
        }
    }

    fun buyWithYookassa(tariff: Tariff) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isPurchasing = true, error = null, selectedTariff = tariff)
            try {
                val paymentUrl = purchaseTariffUseCase.getPaymentUrl(tariff.code).getOrThrow()
                _state.value = _state.value.copy(isPurchasing = false, paymentUrl = paymentUrl)
            } catch (e: Exception) {
                // Matches the exception message exactly. The tariff is parked in
                // pendingEmailTariff and the email dialog opens, with no error set.
                if (e.message == "NEED_EMAIL") {
                    _state.value = _state.value.copy(isPurchasing = false, needEmail = true, pendingEmailTariff = tariff)
                } else {
                    _state.value = _state.value.copy(isPurchasing = false, error = e.message ?: S.paymentError)
                }
            }
        }
    }

    fun buyWithCrypto(tariff: Tariff) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isPurchasing = true, error = null, selectedTariff = tariff)
            try {
                val paymentUrl = purchaseTariffUseCase.getCryptoPaymentUrl(tariff.code).getOrThrow()
                // Shares the paymentUrl field with YooKassa, so clearPaymentUrl resets either
                // route.
                _state.value = _state.value.copy(isPurchasing = false, paymentUrl = paymentUrl)
            } catch (e: Exception) {
                _state.value = _state.value.copy(isPurchasing = false, error = e.message ?: S.paymentError)
            }
        }
    }

    fun buyWithStars(tariff: Tariff) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isPurchasing = true, error = null, selectedTariff = tariff)
            try {
                val starsUrl = purchaseTariffUseCase.payWithStars(tariff.code).getOrThrow()
                // The Stars invoice uses its own field, which only clearStarsUrl resets.
                _state.value = _state.value.copy(isPurchasing = false, starsInvoiceUrl = starsUrl)
            } catch (e: Exception) {
                _state.value = _state.value.copy(isPurchasing = false, error = e.message ?: S.paymentError)
            }
        }
    }

    fun submitEmail(email: String) {
        // Does nothing if no tariff is waiting, for example after dismissEmailDialog.
        val tariff = _state.value.pendingEmailTariff ?: return
        viewModelScope.launch {
            // The pending tariff is cleared before the network calls, so a failure leaves the
            // dialog closed and the purchase must be started again.
            _state.value = _state.value.copy(isPurchasing = true, needEmail = false, pendingEmailTariff = null)
            try {
                // The email must be saved first; if saving fails, no payment URL is requested.
                paymentRepository.setEmail(email).getOrThrow()
                // A second NEED_EMAIL here is shown as an ordinary error, because this catch does
                // not check for it.
                val paymentUrl = purchaseTariffUseCase.getPaymentUrl(tariff.code).getOrThrow()
                _state.value = _state.value.copy(isPurchasing = false, paymentUrl = paymentUrl)
            } catch (e: Exception) {
                _state.value = _state.value.copy(isPurchasing = false, error = e.message ?: S.paymentError)
            }
        }
    }

    fun dismissEmailDialog() {
        // Cancels without buying; isPurchasing was already reset when needEmail was set.
        _state.value = _state.value.copy(needEmail = false, pendingEmailTariff = null)
    }

    fun clearPaymentUrl() {
        _state.value = _state.value.copy(paymentUrl = null, selectedTariff = null)
    }

    fun clearSuccess() {
        _state.value = _state.value.copy(selectedTariff = null, instantPaymentSuccess = false, successMessage = null)
        // Reloads tariffs and promo data once the success is acknowledged.
        loadTariffs()
    }

    fun clearStarsUrl() {
        // Unlike clearPaymentUrl, this leaves selectedTariff set.
        _state.value = _state.value.copy(starsInvoiceUrl = null)
    }
}

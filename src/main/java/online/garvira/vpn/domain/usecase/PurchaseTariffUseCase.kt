/*
 * Sends each tariff payment method to the payment repository by tariff code and returns that
 * call's Result unchanged. Balance payment yields an Int, while the checkout, crypto and Stars
 * calls yield a String. Key refresh goes through the VPN repository and keeps only success or
 * failure.
 */
package online.garvira.vpn.domain.usecase

import javax.inject.Inject
import online.garvira.vpn.data.repository.PaymentRepository
import online.garvira.vpn.data.repository.VpnRepository

/**
 * No payment call refreshes keys by itself, so callers must run refreshKeysAfterPayment once a
 * payment succeeds.
 */
class PurchaseTariffUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val vpnRepository: VpnRepository
) {
    /**
     * Оплатить тариф с баланса.
     */
    suspend fun payWithBalance(tariffCode: String): Result<Int> =
        paymentRepository.payWithBalance(tariffCode)

    /**
     * Получить URL оплаты через ЮKassa.
     */
    suspend fun getPaymentUrl(tariffCode: String): Result<String> =
        paymentRepository.createYooKassaPayment(tariffCode)

    /**
     * Получить URL криптоплатежа.
     */
    suspend fun getCryptoPaymentUrl(tariffCode: String): Result<String> =
        paymentRepository.createCryptoPayment(tariffCode)

    /**
     * Оплата через Stars.
     */
    suspend fun payWithStars(tariffCode: String): Result<String> =
        paymentRepository.payWithStars(tariffCode)

    /** Обновить ключи после оплаты. */
    suspend fun refreshKeysAfterPayment(): Result<Unit> =
        vpnRepository.refreshKeys().map { Unit }
}

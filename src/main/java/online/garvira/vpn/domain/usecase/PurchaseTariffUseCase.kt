package online.garvira.vpn.domain.usecase

import javax.inject.Inject
import online.garvira.vpn.data.repository.PaymentRepository
import online.garvira.vpn.data.repository.VpnRepository

/**
 * Payment methods only pay or return a payment URL; none refreshes keys, so callers must call
 * refreshKeysAfterPayment themselves. It drops the key list and keeps only success or the
 * refreshKeys failure.
 */
class PurchaseTariffUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val vpnRepository: VpnRepository
) {
    /**
     * Оплатить тариф с баланса.
     */
    suspend fun payWithBalance(tariffId: String): Result<Int> =
        paymentRepository.payWithBalance(tariffId)

    /**
     * Получить URL оплаты через ЮKassa.
     */
    suspend fun getPaymentUrl(tariffId: String): Result<String> =
        paymentRepository.createYooKassaPayment(tariffId)

    /**
     * Получить URL криптоплатежа.
     */
    suspend fun getCryptoPaymentUrl(tariffId: String): Result<String> =
        paymentRepository.createCryptoPayment(tariffId)

    /**
     * Оплата через Stars.
     */
    suspend fun payWithStars(tariffId: String): Result<String> =
        paymentRepository.payWithStars(tariffId)

    /** Обновить ключи после оплаты. */
    suspend fun refreshKeysAfterPayment(): Result<Unit> =
        vpnRepository.refreshKeys().map { Unit }
}

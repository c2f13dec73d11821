package online.garvira.vpn.domain.usecase

import javax.inject.Inject
import online.garvira.vpn.data.repository.VpnRepository
import online.garvira.vpn.domain.model.VpnKey

class ConnectVpnUseCase @Inject constructor(
    private val repository: VpnRepository
) {
    /**
     * Возвращает лучший VPN-ключ на основе задержки онлайн-серверов.
     * Если статус серверов не получен или подходящего сервера нет — берётся сервер "DE".
     */
    suspend fun getBestKey(): VpnKey? {
        // Пробуем получить статус серверов для выбора лучшего
        val bestTag = repository.getServersStatus()
            .getOrNull()
            ?.filter { it.isOnline }
            ?.minByOrNull { it.latencyMs }
            ?.tag ?: "DE"

        // Equal latencies go to the server listed first, since minByOrNull keeps the first
        // minimum. The "DE" fallback is requested without checking whether it is online.
        return repository.getKeyForServer(bestTag)
    }

    /** Получить ключ для конкретного сервера */
    suspend fun getKeyForServer(tag: String): VpnKey? =
        repository.getKeyForServer(tag)
}

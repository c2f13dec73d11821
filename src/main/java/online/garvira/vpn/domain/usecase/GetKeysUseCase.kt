/*
 * Forwards key reads directly to the repository: observe returns its live Flow of keys, and
 * refresh suspends and returns the refreshed list as a Result.
 */
package online.garvira.vpn.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import online.garvira.vpn.data.repository.VpnRepository
import online.garvira.vpn.domain.model.VpnKey

class GetKeysUseCase @Inject constructor(
    private val repository: VpnRepository
) {
    fun observe(): Flow<List<VpnKey>> = repository.getKeysFlow()

    suspend fun refresh(): Result<List<VpnKey>> = repository.refreshKeys()
}

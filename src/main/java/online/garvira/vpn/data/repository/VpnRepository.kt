/*
 * Connects a remote API to a local key table. refreshKeys fetches keys, drops incomplete or
 * expired entries and replaces the stored set, which getKeysFlow then emits to observers. A mutex
 * serializes refreshes so that two concurrent calls cannot interleave their writes. Promo, tariff
 * and server-status calls go straight to the API and map DTOs to domain models without storing
 * them. The promo calls return null on any failure, while the others wrap errors in Result.
 */
package online.garvira.vpn.data.repository

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.local.VpnKeyDao
import online.garvira.vpn.data.model.PromoCheckRequest
import online.garvira.vpn.data.model.PromoCheckResponse
import online.garvira.vpn.data.model.PromoStatusResponse
import online.garvira.vpn.domain.model.Server
import online.garvira.vpn.domain.model.Tariff
import online.garvira.vpn.domain.model.VpnKey
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VpnRepository @Inject constructor(
    private val api: CyberCompassApi,
    private val vpnKeyDao: VpnKeyDao
) {

    /**
     * Held for the whole of refreshKeys, so a second caller waits until the first has written its
     * list before fetching its own.
     */
    private val refreshMutex = Mutex()

    fun getKeysFlow(): Flow<List<VpnKey>> {
        // onEach only logs the count. Emissions come from the DAO query, so observers see the
        // table change after replaceAll.
        return vpnKeyDao.getActiveKeys().onEach { keys ->
            Log.d("VPN_KEYS_DEBUG", "Flow emitted ${keys.size} keys")
        }
    }

    suspend fun getKeyForServer(serverTag: String): VpnKey? {
        return vpnKeyDao.getKeyByTag(serverTag)
    }

    suspend fun refreshKeys(): Result<List<VpnKey>> {
        return refreshMutex.withLock {
            try {
                val response = api.getKeys()
                if (response.isSuccessful) {
                    // A successful response with a null body throws here, and the catch below
                    // turns that into a failure.
                    val dtos = response.body()!!
                    // An entry missing a name, URL or expiry date is dropped instead of being
                    // stored.
                    val entities = dtos.mapNotNull { dto ->
                        val name = dto.server_name ?: return@mapNotNull null
                        val key = dto.access_url ?: return@mapNotNull null
                        val expire = dto.expire_date ?: return@mapNotNull null

                        // A null or empty server tag falls back to one derived from the name, so a
                        // name of "Amsterdam" yields "AM".
                        val tag = dto.server_tag?.takeIf { it.isNotEmpty() }
                            ?: extractTag(name)

                        VpnKey(
                            id = dto.id,
                            serverTag = tag,
                            serverName = name,
                            accessUrl = key,
                            expireDate = expire,
                            tariffCode = dto.tariff_code ?: "",
                            active = dto.active
                        )
                    }

                    // Filter out expired keys before saving (compared as ISO date-time strings)
                    val now = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    // The plain string comparison follows time order only when expireDate uses the
                    // same zero-padded ISO layout as now. Because the check is strict, a key
                    // expiring exactly now is dropped.
                    val activeEntities = entities.filter { entity ->
                        entity.expireDate > now
                    }

                    // Replacing the whole set removes keys the server no longer returns or that
                    // have expired, and the DAO flow then emits the new list.
                    vpnKeyDao.replaceAll(activeEntities)
                    Result.success(activeEntities)
                } else {
                    // A non-2xx status becomes a failure that carries only the HTTP code.
                    Result.failure(Exception("Error ${response.code()}"))
                }
            } catch (e: Exception) {
                // Network, parsing and null-body exceptions all end up here, and withLock still
                // releases the mutex.
                Result.failure(e)
            }
        }
    }

    suspend fun getPromoStatus(): PromoStatusResponse? {
        return try {
            val response = api.getPromoStatus()
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun checkPromo(): PromoCheckResponse? {
        return try {
            // The request is always built with 0L.
            val response = api.checkPromo(PromoCheckRequest(0L))
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getTariffs(): Result<List<Tariff>> {
        return try {
            val response = api.getTariffs()
            if (response.isSuccessful) {
                val dtos = response.body()!!
                // Price and days come from the DTO's effective values rather than from separate
                // raw fields.
                val tariffs = dtos.map { dto ->
                    Tariff(
                        code = dto.code,
                        name = dto.name,
                        priceRub = dto.effectivePrice,
                        stars = dto.stars,
                        days = dto.effectiveDays,
                        tier = dto.tier,
                        badge = dto.badge,
                        features = dto.features,
                        keysCount = dto.keys_count,
                        description = dto.description
                    )
                }
                Result.success(tariffs)
            } else {
                Result.failure(Exception("Error ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getServersStatus(): Result<List<Server>> {
        return try {
            val response = api.getServersStatus()
            if (response.isSuccessful) {
                // Only the servers list from the response body is mapped, and everything else in
                // it is ignored.
                val dtos = response.body()!!.servers
                val servers = dtos.map { dto ->
                    Server(
                        name = dto.name,
                        tag = dto.tag,
                        status = dto.status,
                        latencyMs = dto.latency_ms
                    )
                }
                Result.success(servers)
            } else {
                Result.failure(Exception("Error ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

package online.garvira.vpn.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import online.garvira.vpn.domain.model.VpnKey

@Dao
interface VpnKeyDao {

    @Query("SELECT * FROM vpn_keys")
    fun getAllKeys(): Flow<List<VpnKey>>

    @Query("SELECT * FROM vpn_keys WHERE active = 1")
    fun getActiveKeys(): Flow<List<VpnKey>>

    @Query("SELECT * FROM vpn_keys WHERE serverTag = :serverTag AND active = 1 LIMIT 1")
    suspend fun getKeyByTag(serverTag: String): VpnKey?

    @Upsert
    suspend fun upsertKeys(keys: List<VpnKey>)

    @Query("DELETE FROM vpn_keys")
    suspend fun deleteAll()

    /**
     * expireDate is compared as text, so the argument must use the same format as the stored
     * values for this comparison to hold.
     */
    @Query("DELETE FROM vpn_keys WHERE expireDate <= :expireDate")
    suspend fun deleteExpired(expireDate: String)

    /**
     * Delete and insert run in one transaction, so observers never see the table empty between
     * them. An empty list leaves it empty.
     */
    @Transaction
    suspend fun replaceAll(keys: List<VpnKey>) {
        deleteAll()
        upsertKeys(keys)
    }
}

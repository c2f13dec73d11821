package online.garvira.vpn.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import online.garvira.vpn.domain.model.VpnKey

@Dao
interface VpnKeyDao {

    @Query("SELECT * FROM vpn_keys ORDER BY priority ASC")
    fun getAllKeys(): Flow<List<VpnKey>>

    @Query("SELECT * FROM vpn_keys WHERE isActive = 1 AND isDeleted = 0 ORDER BY priority ASC")
    fun getActiveKeys(): Flow<List<VpnKey>>

    @Query("SELECT * FROM vpn_keys WHERE tag = :tag LIMIT 1")
    suspend fun getKeyByTag(tag: String): VpnKey?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertKeys(keys: List<VpnKey>)

    @Query("DELETE FROM vpn_keys")
    suspend fun deleteAll()

    /**
     * expiresAt is compared as text, so now must use the same format as the stored values for this
     * comparison to hold.
     */
    @Query("DELETE FROM vpn_keys WHERE expiresAt <= :now")
    suspend fun deleteExpired(now: String)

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

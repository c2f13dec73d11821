/*
 * Room entity stored in the vpn_keys table with id as its primary key; expireDate is kept as a
 * plain string.
 */
package online.garvira.vpn.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vpn_keys")
data class VpnKey(
    @PrimaryKey val id: Int,
    val serverTag: String,
    val serverName: String,
    val accessUrl: String,
    val expireDate: String,
    val tariffCode: String,
    val active: Boolean,
)

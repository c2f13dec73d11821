/*
 * Room row for table browser_history; id 0 lets Room generate keys, and visitedAt defaults to
 * construction-time epoch milliseconds.
 */
package online.garvira.vpn.browser

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "browser_history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val url: String,
    val visitedAt: Long = System.currentTimeMillis()
)

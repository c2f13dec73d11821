/*
 * A Room row for the bookmarks table; with id 0 Room assigns the key on insert, and createdAt
 * defaults to when the object is built.
 */
package online.garvira.vpn.browser

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val url: String,
    val faviconUrl: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val folder: String = ""
)

package online.garvira.vpn.browser

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt defaults to the clock reading taken when the object is constructed.
 */
@Entity(tableName = "browser_tabs")
data class BrowserTabEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String = "New Tab",
    val url: String = "",
    val isTor: Boolean = false,
    val position: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
)

/*
 * Room access to bookmarks, browser history and saved tabs. getBookmarks and getHistory return
 * Flows that emit again when their tables change; the other methods are one-time suspend calls.
 */
package online.garvira.vpn.browser

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface BrowserDao {
    /**
     * With REPLACE, a bookmark whose id is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(bookmark: BookmarkEntity)

    @Delete
    suspend fun deleteBookmark(bookmark: BookmarkEntity)

    @Query("SELECT * FROM bookmarks ORDER BY createdAt DESC")
    fun getBookmarks(): Flow<List<BookmarkEntity>>

    /**
     * The entity does not make url unique, so this returns one of possibly several matching rows,
     * or null.
     */
    @Query("SELECT * FROM bookmarks WHERE url = :url LIMIT 1")
    suspend fun findBookmark(url: String): BookmarkEntity?

    @Query("DELETE FROM bookmarks WHERE id = :id")
    suspend fun deleteBookmarkById(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(entry: HistoryEntity)

    /**
     * The default limit is 200 rows, newest first.
     */
    @Query("SELECT * FROM browser_history ORDER BY visitedAt DESC LIMIT :limit")
    fun getHistory(limit: Int = 200): Flow<List<HistoryEntity>>

    /**
     * This is a substring match on title or url, capped at 50 results; '%' or '_' inside the query
     * also act as LIKE wildcards.
     */
    @Query("SELECT * FROM browser_history WHERE title LIKE '%' || :query || '%' OR url LIKE '%' || :query || '%' ORDER BY visitedAt DESC LIMIT 50")
    suspend fun searchHistory(query: String): List<HistoryEntity>

    @Query("DELETE FROM browser_history")
    suspend fun clearHistory()

    /**
     * Stored rows that are not in the list stay in place; only rows with matching keys are
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTabs(tabs: List<BrowserTabEntity>)

    @Query("SELECT * FROM browser_tabs ORDER BY position ASC")
    suspend fun getTabs(): List<BrowserTabEntity>

    @Query("DELETE FROM browser_tabs")
    suspend fun clearTabs()
}

/*
 * Stores the in-app browser's bookmarks, visit history and open tabs in SQLite through a
 * RoomDatabase. Each public DAO method is a thin wrapper. Writes run their body through
 * performSuspending on a writable connection inside a transaction, and one-shot reads run it
 * read-only without one. getBookmarks and getHistory return Flows from createFlow that re-run the
 * query whenever their named table changes. The bodies live in the companion as functions taking a
 * SQLiteConnection: inserts and the entity delete go through adapters built once in init, while
 * the other queries prepare, bind, step and close a statement themselves.
 */
package online.garvira.vpn.browser

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * BrowserDao's implementation, written by hand in the shape of VpnKeyDao_Impl (no Room processor
 * runs). Each query body is a static *OnConnection function, the form the browser's callback
 * classes call.
 */
@Suppress("unchecked_cast", "LocalVariableName")
class BrowserDao_Impl(
  `__db`: RoomDatabase,
) : BrowserDao {
  /**
   * The database all connections come from; it is passed to performSuspending or createFlow on
   * every call.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity>

  private val __insertAdapterOfHistoryEntity: EntityInsertAdapter<HistoryEntity>

  private val __insertAdapterOfBrowserTabEntity: EntityInsertAdapter<BrowserTabEntity>

  private val __deleteAdapterOfBookmarkEntity: EntityDeleteOrUpdateAdapter<BookmarkEntity>
  init {
    this.__db = `__db`
    // nullif(?, 0) turns an id of 0 into NULL, so a bookmark built with id 0 is written with a
    // NULL id for the database to fill, while any other id is written as given. With OR REPLACE,
    // inserting id 5 again overwrites row 5 instead of failing.
    this.__insertAdapterOfBookmarkEntity = object : EntityInsertAdapter<BookmarkEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bookmarks` (`id`,`title`,`url`,`faviconUrl`,`createdAt`,`folder`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in the query. faviconUrl is the only
      // nullable field and is bound as NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        val _tmpFaviconUrl: String? = entity.faviconUrl
        if (_tmpFaviconUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFaviconUrl)
        }
        statement.bindLong(5, entity.createdAt)
        statement.bindText(6, entity.folder)
      }
    }
    // Uses the same id rule as bookmarks: id 0 becomes NULL, and inserting an existing id again
    // replaces that history row.
    this.__insertAdapterOfHistoryEntity = object : EntityInsertAdapter<HistoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `browser_history` (`id`,`title`,`url`,`visitedAt`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        statement.bindLong(4, entity.visitedAt)
      }
    }
    // isTor is stored as 1 or 0 because SQLite has no boolean type; selectTabsOnConnection turns
    // it back into a Boolean.
    this.__insertAdapterOfBrowserTabEntity = object : EntityInsertAdapter<BrowserTabEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `browser_tabs` (`id`,`title`,`url`,`isTor`,`position`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BrowserTabEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        val _tmp: Int = if (entity.isTor) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.position.toLong())
        statement.bindLong(6, entity.createdAt)
      }
    }
    // Only the id is bound, so an entity whose other fields differ from the stored row still
    // deletes the row with its id. An id with no row deletes nothing.
    this.__deleteAdapterOfBookmarkEntity = object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `bookmarks` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override suspend fun insertBookmark(bookmark: BookmarkEntity) {
    // The flags are (read-only = false, in transaction = true): the write runs on a writable
    // connection and commits or rolls back as one unit. Every other write method here uses the
    // same pair.
    performSuspending(__db, false, true) { _connection ->
      insertBookmarkOnConnection(this, bookmark, _connection)
    }
  }

  public override suspend fun deleteBookmark(bookmark: BookmarkEntity) {
    performSuspending(__db, false, true) { _connection ->
      deleteBookmarkOnConnection(this, bookmark, _connection)
    }
  }

  /**
   * createFlow watches the bookmarks table: after any write to it, the query runs again and a new
   * list is emitted, newest createdAt first.
   */
  public override fun getBookmarks(): Flow<List<BookmarkEntity>> =
      createFlow(__db, false, arrayOf("bookmarks")) { _connection ->
    selectBookmarksOnConnection(_connection)
  }

  /**
   * Runs read-only and outside a transaction; returns null when no bookmark has exactly this url.
   */
  public override suspend fun findBookmark(url: String): BookmarkEntity? =
      performSuspending(__db, true, false) { _connection ->
    findBookmarkByUrlOnConnection(url, _connection)
  }

  /**
   * Deletes by id with plain SQL instead of the adapter, so a caller needs only the id and not a
   * whole entity.
   */
  public override suspend fun deleteBookmarkById(id: Int) {
    performSuspending(__db, false, true) { _connection ->
      deleteBookmarkByIdOnConnection(id, _connection)
    }
  }

  public override suspend fun insertHistory(entry: HistoryEntity) {
    performSuspending(__db, false, true) { _connection ->
      insertHistoryOnConnection(this, entry, _connection)
    }
  }

  /**
   * The limit is bound again each time the Flow re-queries browser_history. A limit of 0 yields an
   * empty list, and SQLite treats a negative LIMIT as no limit.
   */
  public override fun getHistory(limit: Int): Flow<List<HistoryEntity>> =
      createFlow(__db, false, arrayOf("browser_history")) { _connection ->
    selectHistoryOnConnection(limit, _connection)
  }

  /**
   * Returns one snapshot list rather than a Flow, so later visits do not update it.
   */
  public override suspend fun searchHistory(query: String): List<HistoryEntity> =
      performSuspending(__db, true, false) { _connection ->
    searchHistoryOnConnection(query, _connection)
  }

  public override suspend fun clearHistory() {
    performSuspending(__db, false, true) { _connection ->
      clearHistoryOnConnection(_connection)
    }
  }

  /**
   * The whole list is inserted in one transaction, so either every tab is written or none is. Rows
   * whose ids are not in the list stay, so a caller that wants the table to hold exactly this list
   * calls clearTabs first.
   */
  public override suspend fun saveTabs(tabs: List<BrowserTabEntity>) {
    performSuspending(__db, false, true) { _connection ->
      saveTabsOnConnection(this, tabs, _connection)
    }
  }

  /**
   * A one-shot read-only snapshot, ordered by position.
   */
  public override suspend fun getTabs(): List<BrowserTabEntity> =
      performSuspending(__db, true, false) { _connection ->
    selectTabsOnConnection(_connection)
  }

  public override suspend fun clearTabs() {
    performSuspending(__db, false, true) { _connection ->
      clearTabsOnConnection(_connection)
    }
  }

  public companion object {
    // The bodies below return Unit? (Kotlin's Unit object on the JVM) so that the Function1
    // callbacks can hand their result back.
    @JvmStatic
    public fun insertBookmarkOnConnection(dao: BrowserDao_Impl, bookmark: BookmarkEntity,
        _connection: SQLiteConnection): Unit? {
      dao.__insertAdapterOfBookmarkEntity.insert(_connection, bookmark)
      return Unit
    }

    @JvmStatic
    public fun deleteBookmarkOnConnection(dao: BrowserDao_Impl, bookmark: BookmarkEntity,
        _connection: SQLiteConnection): Unit? {
      dao.__deleteAdapterOfBookmarkEntity.handle(_connection, bookmark)
      return Unit
    }

    @JvmStatic
    public fun insertHistoryOnConnection(dao: BrowserDao_Impl, entry: HistoryEntity,
        _connection: SQLiteConnection): Unit? {
      dao.__insertAdapterOfHistoryEntity.insert(_connection, entry)
      return Unit
    }

    @JvmStatic
    public fun saveTabsOnConnection(dao: BrowserDao_Impl, tabs: List<BrowserTabEntity>,
        _connection: SQLiteConnection): Unit? {
      // The list form of insert runs the prepared INSERT once per tab, reusing one statement; an
      // empty list writes nothing.
      dao.__insertAdapterOfBrowserTabEntity.insert(_connection, tabs)
      return Unit
    }

    @JvmStatic
    public fun selectBookmarksOnConnection(_connection: SQLiteConnection): List<BookmarkEntity> {
      // Rows come back newest first by createdAt; rows with equal createdAt have no fixed order
      // among themselves.
      val _sql: String = "SELECT * FROM bookmarks ORDER BY createdAt DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up once, by name, before stepping, so the reads in the loop do
        // not depend on the table's column order. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFaviconUrl: Int = getColumnIndexOrThrow(_stmt, "faviconUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _result: MutableList<BookmarkEntity> = mutableListOf<BookmarkEntity>()
        while (_stmt.step()) {
          val _item: BookmarkEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFaviconUrl: String?
          if (_stmt.isNull(_columnIndexOfFaviconUrl)) {
            _tmpFaviconUrl = null
          } else {
            _tmpFaviconUrl = _stmt.getText(_columnIndexOfFaviconUrl)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpFolder: String
          _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          _item = BookmarkEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpFaviconUrl,_tmpCreatedAt,_tmpFolder)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement even when a step or a read throws.
        _stmt.close()
      }
    }

    @JvmStatic
    public fun findBookmarkByUrlOnConnection(url: String, _connection: SQLiteConnection): BookmarkEntity? {
      // LIMIT 1 with no ORDER BY means that if several bookmarks share a url, which one comes back
      // is not fixed. The url must match exactly.
      val _sql: String = "SELECT * FROM bookmarks WHERE url = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFaviconUrl: Int = getColumnIndexOrThrow(_stmt, "faviconUrl")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _result: BookmarkEntity?
        if (_stmt.step()) {
          val _item: BookmarkEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFaviconUrl: String?
          if (_stmt.isNull(_columnIndexOfFaviconUrl)) {
            _tmpFaviconUrl = null
          } else {
            _tmpFaviconUrl = _stmt.getText(_columnIndexOfFaviconUrl)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpFolder: String
          _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          _item = BookmarkEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpFaviconUrl,_tmpCreatedAt,_tmpFolder)
          _result = _item
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun deleteBookmarkByIdOnConnection(id: Int, _connection: SQLiteConnection): Unit? {
      val _sql: String = "DELETE FROM bookmarks WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        // One step() executes the DELETE. Nothing is checked afterwards, so an unknown id is not
        // an error.
        _stmt.step()
        return Unit
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun selectHistoryOnConnection(limit: Int, _connection: SQLiteConnection): List<HistoryEntity> {
      // Example: with a limit of 20 and 30 stored visits, the 20 with the largest visitedAt are
      // returned, largest first.
      val _sql: String = "SELECT * FROM browser_history ORDER BY visitedAt DESC LIMIT ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfVisitedAt: Int = getColumnIndexOrThrow(_stmt, "visitedAt")
        val _result: MutableList<HistoryEntity> = mutableListOf<HistoryEntity>()
        while (_stmt.step()) {
          val _item: HistoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpVisitedAt: Long
          _tmpVisitedAt = _stmt.getLong(_columnIndexOfVisitedAt)
          _item = HistoryEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpVisitedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun searchHistoryOnConnection(query: String, _connection: SQLiteConnection): List<HistoryEntity> {
      // The query is wrapped in % signs inside SQLite, so it matches anywhere in the title or url,
      // and any % or _ in it acts as a wildcard. Both placeholders need the same text, hence the
      // two binds. An empty query gives '%%', which matches every non-null title, so the 50 latest
      // visits come back. SQLite's LIKE ignores case only for ASCII letters by default.
      val _sql: String = "SELECT * FROM browser_history WHERE title LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%' ORDER BY visitedAt DESC LIMIT 50"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, query)
        _stmt.bindText(2, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfVisitedAt: Int = getColumnIndexOrThrow(_stmt, "visitedAt")
        val _result: MutableList<HistoryEntity> = mutableListOf<HistoryEntity>()
        while (_stmt.step()) {
          val _item: HistoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpVisitedAt: Long
          _tmpVisitedAt = _stmt.getLong(_columnIndexOfVisitedAt)
          _item = HistoryEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpVisitedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun clearHistoryOnConnection(_connection: SQLiteConnection): Unit? {
      // Deletes every history row. Because the Flow from getHistory watches browser_history, it
      // then emits again with an empty list.
      val _sql: String = "DELETE FROM browser_history"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return Unit
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun selectTabsOnConnection(_connection: SQLiteConnection): List<BrowserTabEntity> {
      // Ascending position puts position 0 before 1; tabs with equal positions have no fixed
      // order.
      val _sql: String = "SELECT * FROM browser_tabs ORDER BY position ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIsTor: Int = getColumnIndexOrThrow(_stmt, "isTor")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<BrowserTabEntity> = mutableListOf<BrowserTabEntity>()
        while (_stmt.step()) {
          val _item: BrowserTabEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpIsTor: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTor).toInt()
          // Any nonzero value reads as true, so the 1 written by the tab adapter comes back as
          // true and 0 as false.
          _tmpIsTor = _tmp != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = BrowserTabEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpIsTor,_tmpPosition,_tmpCreatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun clearTabsOnConnection(_connection: SQLiteConnection): Unit? {
      // Deletes every tab row in one statement, leaving the table empty for the next saveTabs.
      val _sql: String = "DELETE FROM browser_tabs"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return Unit
      } finally {
        _stmt.close()
      }
    }

    /**
     * Every column is an Int, Long, String or Boolean, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

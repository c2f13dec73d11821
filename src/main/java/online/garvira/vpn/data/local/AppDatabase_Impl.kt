/*
 * Defines the database's four tables, checks when the file is opened that the tables on disk still
 * match them, and hands out the two DAOs. Room calls createOpenDelegate when it opens the file.
 * createAllTables builds the schema and writes the identity hash into room_master_table, onOpen
 * starts change tracking, and onValidateSchema compares each table with the expected TableInfo.
 * The CREATE statements, the TableInfo column maps, the table names in createInvalidationTracker
 * and clearAllTables, and the hash in both places it appears must all change together. Each DAO is
 * built on first request and then shared by every later caller.
 */
package online.garvira.vpn.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass
import online.garvira.vpn.browser.BrowserDao
import online.garvira.vpn.browser.BrowserDao_Impl

/**
 * The Room database class, written by hand in the shape of Room's generated code, since no Room
 * processor runs in this build. The schema follows the entities named in AppDatabase's @Database.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AppDatabase_Impl : AppDatabase() {
  // Each DAO is built on first use; AppDatabaseSupplier's selector picks which (0 = browser).
  private val _vpnKeyDao: Lazy<VpnKeyDao> = lazy(AppDatabaseSupplier(this, 1) as () -> VpnKeyDao)

  /**
   * Kotlin's lazy uses synchronized mode by default, so two threads asking for the DAO at the same
   * moment still get one instance.
   */
  private val _browserDao: Lazy<BrowserDao> = lazy(AppDatabaseSupplier(this, 0) as () -> BrowserDao)

  /**
   * The schema version is 1, and no migrations or auto-migrations are supplied here, so raising
   * the version also needs a migration path for files that already exist.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The second and third arguments are the identity hash and the legacy hash. The same string is
    // written into room_master_table below, and Room compares the stored value with these to
    // decide whether the file holds the schema this class expects.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "2a54035b2b7e731cd206d4c828ed54b0", "2a54035b2b7e731cd206d4c828ed54b0") {
      // Runs when Room creates the schema, and IF NOT EXISTS makes a second run harmless. vpn_keys
      // has no AUTOINCREMENT on its id, unlike the three browser tables.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vpn_keys` (`id` INTEGER NOT NULL, `serverTag` TEXT NOT NULL, `serverName` TEXT NOT NULL, `accessUrl` TEXT NOT NULL, `expireDate` TEXT NOT NULL, `tariffCode` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `faviconUrl` TEXT, `createdAt` INTEGER NOT NULL, `folder` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `browser_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `visitedAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `browser_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `isTor` INTEGER NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id with INSERT OR REPLACE keeps room_master_table at a single row that
        // holds the current hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a54035b2b7e731cd206d4c828ed54b0')")
      }

      // Drops the four data tables but leaves room_master_table, whose single row createAllTables
      // replaces when it runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `vpn_keys`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `browser_history`")
        connection.execSQL("DROP TABLE IF EXISTS `browser_tabs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection, so observers of the tables named in
      // createInvalidationTracker learn about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before a migration; none of these four tables is an
      // FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one at a time and returns at the first mismatch, so a failure report
      // names only one table even when several differ. The Column arguments are the name, the SQL
      // type, the not-null flag, the position in the primary key (0 when the column is not part of
      // it) and the default value.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsVpnKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVpnKeys.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("serverTag", TableInfo.Column("serverTag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("serverName", TableInfo.Column("serverName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("accessUrl", TableInfo.Column("accessUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("expireDate", TableInfo.Column("expireDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("tariffCode", TableInfo.Column("tariffCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVpnKeys.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVpnKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVpnKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVpnKeys: TableInfo = TableInfo("vpn_keys", _columnsVpnKeys, _foreignKeysVpnKeys, _indicesVpnKeys)
        // read takes the table's actual columns, foreign keys and indices from SQLite. TableInfo
        // equality then compares them with the expected set, so a column that is missing, added or
        // retyped fails the check.
        val _existingVpnKeys: TableInfo = read(connection, "vpn_keys")
        if (!_infoVpnKeys.equals(_existingVpnKeys)) {
          // The message names the table and its entity class, followed by the expected and the
          // found TableInfo, and it becomes the text of the error Room raises when the check
          // fails.
          return RoomOpenDelegate.ValidationResult(false, """vpn_keys(online.garvira.vpn.domain.model.VpnKey).
              | Expected:
              |""".trimMargin() + _infoVpnKeys + """
              |
              | Found:
              |""".trimMargin() + _existingVpnKeys)
        }
        val _columnsBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookmarks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // faviconUrl is the only column in the four tables that may be null, which matches the
        // missing NOT NULL in its CREATE statement.
        _columnsBookmarks.put("faviconUrl", TableInfo.Column("faviconUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("folder", TableInfo.Column("folder", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookmarks: TableInfo = TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks)
        val _existingBookmarks: TableInfo = read(connection, "bookmarks")
        // Example: if a column is added to the bookmarks CREATE statement but not to
        // _columnsBookmarks, a freshly created file fails here, and the message shows the extra
        // column under Found only.
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """bookmarks(online.garvira.vpn.browser.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingBookmarks)
        }
        val _columnsBrowserHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBrowserHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserHistory.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserHistory.put("visitedAt", TableInfo.Column("visitedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrowserHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBrowserHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBrowserHistory: TableInfo = TableInfo("browser_history", _columnsBrowserHistory, _foreignKeysBrowserHistory, _indicesBrowserHistory)
        val _existingBrowserHistory: TableInfo = read(connection, "browser_history")
        if (!_infoBrowserHistory.equals(_existingBrowserHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """browser_history(online.garvira.vpn.browser.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoBrowserHistory + """
              |
              | Found:
              |""".trimMargin() + _existingBrowserHistory)
        }
        val _columnsBrowserTabs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBrowserTabs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserTabs.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserTabs.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // isTor is stored as INTEGER, like active in vpn_keys; the type here must stay the same as
        // in its CREATE statement.
        _columnsBrowserTabs.put("isTor", TableInfo.Column("isTor", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserTabs.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBrowserTabs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrowserTabs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBrowserTabs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBrowserTabs: TableInfo = TableInfo("browser_tabs", _columnsBrowserTabs, _foreignKeysBrowserTabs, _indicesBrowserTabs)
        val _existingBrowserTabs: TableInfo = read(connection, "browser_tabs")
        if (!_infoBrowserTabs.equals(_existingBrowserTabs)) {
          return RoomOpenDelegate.ValidationResult(false, """browser_tabs(online.garvira.vpn.browser.BrowserTabEntity).
              | Expected:
              |""".trimMargin() + _infoBrowserTabs + """
              |
              | Found:
              |""".trimMargin() + _existingBrowserTabs)
        }
        // Reached only when all four tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no shadow tables or view tables. Writes to the four listed tables notify observers,
   * so a new table has to be added to this list as well.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "vpn_keys", "bookmarks",
        "browser_history", "browser_tabs")
  }

  /**
   * The false says that no table has foreign keys, which matches the empty foreign-key sets used
   * in validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "vpn_keys", "bookmarks", "browser_history", "browser_tabs")
  }

  /**
   * Lists, for each DAO, the converter classes its implementation reports, so Room can check that
   * they were given to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VpnKeyDao::class, VpnKeyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BrowserDao::class, BrowserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This method and createAutoMigrations both return empty collections, because no automatic
   * migrations are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO through the lazy field, and every later call returns that same
   * instance.
   */
  public override fun vpnKeyDao(): VpnKeyDao = _vpnKeyDao.value

  public override fun browserDao(): BrowserDao = _browserDao.value

  public companion object {
    /** Body of the browser DAO's lazy initializer (AppDatabaseSupplier selector 0). */
    @JvmStatic
    public fun createBrowserDao(database: AppDatabase_Impl): BrowserDao = BrowserDao_Impl(database)

    /** Body of the key DAO's lazy initializer (any other selector). */
    @JvmStatic
    public fun createVpnKeyDao(database: AppDatabase_Impl): VpnKeyDao = VpnKeyDao_Impl(database)
  }
}

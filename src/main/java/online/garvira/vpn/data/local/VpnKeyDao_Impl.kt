/*
 * Keeps VpnKey records in the vpn_keys SQLite table of a RoomDatabase and implements VpnKeyDao
 * over it. getAllKeys and getActiveKeys return Flows built by createFlow, which run the mapping
 * again whenever vpn_keys changes. The other operations are suspend calls run through
 * performSuspending or performInTransactionSuspending. Every read turns a row into a VpnKey the
 * same way: columns are found by name, id is narrowed from Long to Int, and the integer active
 * column becomes a Boolean. The database given to the constructor is the only state the methods
 * share, and no call order is needed.
 */
package online.garvira.vpn.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import online.garvira.vpn.domain.model.VpnKey

@Suppress("unchecked_cast", "LocalVariableName")
class VpnKeyDao_Impl(
  `__db`: RoomDatabase,
) : VpnKeyDao {
  /**
   * Every query, flow and write runs against this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by each upsertKeys call.
   */
  private val __upsertAdapterOfVpnKey: EntityUpsertAdapter<VpnKey>
  init {
    this.__db = `__db`
    // The insert statement is tried first, and on a uniqueness conflict the adapter runs the
    // update statement for the same entity instead, so an existing id is overwritten rather than
    // rejected.
    this.__upsertAdapterOfVpnKey = EntityUpsertAdapter<VpnKey>(object : EntityInsertAdapter<VpnKey>() {
      protected override fun createQuery(): String =
          "INSERT INTO `vpn_keys` (`id`,`serverTag`,`serverName`,`accessUrl`,`expireDate`,`tariffCode`,`active`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VpnKey) {
        // Bind positions follow the column list above: id at 1 through active at 7.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.serverTag)
        statement.bindText(3, entity.serverName)
        statement.bindText(4, entity.accessUrl)
        statement.bindText(5, entity.expireDate)
        statement.bindText(6, entity.tariffCode)
        // SQLite has no boolean type, so active is stored as 1 or 0.
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<VpnKey>() {
      protected override fun createQuery(): String =
          "UPDATE `vpn_keys` SET `id` = ?,`serverTag` = ?,`serverName` = ?,`accessUrl` = ?,`expireDate` = ?,`tariffCode` = ?,`active` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VpnKey) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.serverTag)
        statement.bindText(3, entity.serverName)
        statement.bindText(4, entity.accessUrl)
        statement.bindText(5, entity.expireDate)
        statement.bindText(6, entity.tariffCode)
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // id is bound twice: position 1 sets it and position 8 selects the row in WHERE, so a row
        // keeps its id when updated.
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Emits the full table and emits again after each change to vpn_keys; an empty table gives an
   * empty list.
   */
  public override fun getAllKeys(): Flow<List<VpnKey>> {
    val _sql: String = "SELECT * FROM vpn_keys"
    return createFlow(__db, false, arrayOf("vpn_keys"),
        fun(_connection: SQLiteConnection): List<VpnKey> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each column is found by name; a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerTag: Int = getColumnIndexOrThrow(_stmt, "serverTag")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfAccessUrl: Int = getColumnIndexOrThrow(_stmt, "accessUrl")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt, "expireDate")
        val _columnIndexOfTariffCode: Int = getColumnIndexOrThrow(_stmt, "tariffCode")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _result: MutableList<VpnKey> = mutableListOf<VpnKey>()
        // step() moves to the next row and returns false after the last, so a table with no rows
        // ends the loop at once.
        while (_stmt.step()) {
          val _item: VpnKey
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerTag: String
          _tmpServerTag = _stmt.getText(_columnIndexOfServerTag)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpAccessUrl: String
          _tmpAccessUrl = _stmt.getText(_columnIndexOfAccessUrl)
          val _tmpExpireDate: String
          _tmpExpireDate = _stmt.getText(_columnIndexOfExpireDate)
          val _tmpTariffCode: String
          _tmpTariffCode = _stmt.getText(_columnIndexOfTariffCode)
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          // Any non-zero value reads as true, not just 1.
          _tmpActive = _tmp != 0
          _item = VpnKey(_tmpId,_tmpServerTag,_tmpServerName,_tmpAccessUrl,_tmpExpireDate,_tmpTariffCode,_tmpActive)
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed even when mapping a row throws.
        _stmt.close()
      }
    })
  }

  /**
   * Same mapping as getAllKeys, filtered to rows stored with active = 1.
   */
  public override fun getActiveKeys(): Flow<List<VpnKey>> {
    val _sql: String = "SELECT * FROM vpn_keys WHERE active = 1"
    return createFlow(__db, false, arrayOf("vpn_keys"),
        fun(_connection: SQLiteConnection): List<VpnKey> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerTag: Int = getColumnIndexOrThrow(_stmt, "serverTag")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfAccessUrl: Int = getColumnIndexOrThrow(_stmt, "accessUrl")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt, "expireDate")
        val _columnIndexOfTariffCode: Int = getColumnIndexOrThrow(_stmt, "tariffCode")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _result: MutableList<VpnKey> = mutableListOf<VpnKey>()
        while (_stmt.step()) {
          val _item: VpnKey
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerTag: String
          _tmpServerTag = _stmt.getText(_columnIndexOfServerTag)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpAccessUrl: String
          _tmpAccessUrl = _stmt.getText(_columnIndexOfAccessUrl)
          val _tmpExpireDate: String
          _tmpExpireDate = _stmt.getText(_columnIndexOfExpireDate)
          val _tmpTariffCode: String
          _tmpTariffCode = _stmt.getText(_columnIndexOfTariffCode)
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp != 0
          _item = VpnKey(_tmpId,_tmpServerTag,_tmpServerName,_tmpAccessUrl,_tmpExpireDate,_tmpTariffCode,_tmpActive)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Runs as a write (not read-only) inside a transaction, so a list of keys is stored all together
   * or not at all.
   */
  public override suspend fun upsertKeys(keys: List<VpnKey>): Unit = performSuspending(__db, false, true, DispatchFunction(0, this, keys) as (SQLiteConnection) -> Unit)

  /**
   * Each key in the list goes through the shared insert-or-update adapter on the given connection.
   */
  private fun writeKeys(keys: List<VpnKey>, _connection: SQLiteConnection) {
    __upsertAdapterOfVpnKey.upsert(_connection, keys)
  }

  /**
   * Without a WHERE clause every row is removed; one step() is enough because DELETE returns no
   * rows.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM vpn_keys"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  public override suspend fun getKeyByTag(serverTag: String): VpnKey? {
    // If several active rows share the tag, LIMIT 1 without ORDER BY leaves the returned row
    // unspecified.
    val _sql: String = "SELECT * FROM vpn_keys WHERE serverTag = ? AND active = 1 LIMIT 1"
    // Read-only and outside a transaction, as this is a single SELECT.
    return performSuspending(__db, true, false, fun(_connection: SQLiteConnection): VpnKey? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverTag)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerTag: Int = getColumnIndexOrThrow(_stmt, "serverTag")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfAccessUrl: Int = getColumnIndexOrThrow(_stmt, "accessUrl")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt, "expireDate")
        val _columnIndexOfTariffCode: Int = getColumnIndexOrThrow(_stmt, "tariffCode")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _result: VpnKey?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerTag: String
          _tmpServerTag = _stmt.getText(_columnIndexOfServerTag)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpAccessUrl: String
          _tmpAccessUrl = _stmt.getText(_columnIndexOfAccessUrl)
          val _tmpExpireDate: String
          _tmpExpireDate = _stmt.getText(_columnIndexOfExpireDate)
          val _tmpTariffCode: String
          _tmpTariffCode = _stmt.getText(_columnIndexOfTariffCode)
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp != 0
          _result = VpnKey(_tmpId,_tmpServerTag,_tmpServerName,_tmpAccessUrl,_tmpExpireDate,_tmpTariffCode,_tmpActive)
        } else {
          // No active row with that tag gives null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun deleteExpired(expireDate: String): Unit = performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    // expireDate is compared as text, so order follows characters, not values: "9" sorts after
    // "10". Deleting the right rows depends on expireDate being stored in a fixed-width format
    // whose text order matches time order.
    val _sql: String = "DELETE FROM vpn_keys WHERE expireDate <= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, expireDate)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  // Runs the interface's default replaceAll inside a single transaction.
  public override suspend fun replaceAll(keys: List<VpnKey>): Unit = performInTransactionSuspending(__db) {
    // Every DAO call that the inherited body makes runs inside the transaction opened here, so
    // they commit together or roll back together on failure.
    super@VpnKeyDao_Impl.replaceAll(keys)
  }

  /**
   * The static writeKeys here just forwards to the private writeKeys on the given instance.
   */
  public companion object {
    /** The upsert's body (DispatchFunction's kind 0). */
    @JvmStatic
    public fun writeKeys(dao: VpnKeyDao_Impl, keys: List<VpnKey>, connection: SQLiteConnection): Any = dao.writeKeys(keys, connection)

    /**
     * Empty because every column maps directly to a Long or text value, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

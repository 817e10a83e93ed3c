/*
 * Carries out the district queries on a RoomDatabase. One insert adapter writes DistrictRemote
 * rows, three read methods build the same IN-list query and map each result row back to a
 * DistrictRemote, and a delete clears the table. The reads differ only in how they run:
 * getDistricts wraps the work in an RxJava Single, while getDistrictsSuspend and districtsById run
 * it as suspending calls. The codes and coordinates fields pass through Converters as text in both
 * directions, and a null from a converter is stored as SQL NULL. Each statement prepared in the
 * read and delete methods is closed in a finally block.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.DistrictRemote

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress"])
public class DistrictDao_Impl(
  __db: RoomDatabase,
) : DistrictDao {
  /**
   * Every method takes its connection from this database, which is set once in init.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }
  /**
   * The statement text and the bind positions below must keep the same column order.
   */
  private val __insertAdapterOfDistrictRemote: EntityInsertAdapter<DistrictRemote> = object :
      EntityInsertAdapter<DistrictRemote>() {
    // OR REPLACE means a row that clashes on a key is removed and the new one inserted, instead of
    // the insert failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `districts` (`id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DistrictRemote) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.slug)
      // Converters turns the list into text; a null result is written as SQL NULL instead of text.
      val _tmpCodes: String? = Converters.fromIntList(entity.codes)
      if (_tmpCodes == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpCodes)
      }
      val _tmpCoordinates: String? = Converters.fromCoordinates(entity.coordinates)
      if (_tmpCoordinates == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCoordinates)
      }
      // cityId and serverOrder are Int fields widened to Long for binding.
      statement.bindLong(6, entity.cityId.toLong())
      statement.bindLong(7, entity.serverOrder.toLong())
    }
  }

  /**
   * Runs on the caller's thread with a writable connection inside one transaction, so the list is
   * written as a whole or not at all.
   */
  public override fun insertDistricts(districts: List<DistrictRemote>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDistrictRemote.insert(_connection, districts)
  }

  /**
   * The SQL is built at once, but the query only runs when the Single is subscribed; it then emits
   * the mapped list, which is empty when no id matches.
   */
  public override fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder per id, so ids [3, 7] give IN (?,?); an empty list gives IN (), which SQLite
    // accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    // The flags ask for a read-only connection and wrap the read in a transaction.
    return createSingle(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind positions start at 1, so for [3, 7] the loop binds 3 at position 1 and 7 at
        // position 2.
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Columns are looked up by name, so the order of SELECT * does not matter; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        // step returns true for each result row, already sorted by serverOrder, and false when
        // none are left.
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          // Values are passed positionally in the order id, name, slug, codes, coordinates,
          // cityId, serverOrder.
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and row mapping as getDistricts, but the list is returned directly rather than
   * through a Single.
   */
  public override suspend fun getDistrictsSuspend(ids: List<Int>): List<DistrictRemote> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    // Same read-only, in-transaction settings as getDistricts; the caller suspends until the
    // mapped list is ready.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Identical in query, binding and mapping to getDistrictsSuspend, so a change to one read path
   * must be copied to the other two to keep their results the same.
   */
  public override suspend fun districtsById(ids: List<Int>): List<DistrictRemote> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        // The list is returned only after every row has been stepped, before the statement is
        // closed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs only when subscribed, on a writable connection inside a transaction, and completes once
   * the DELETE has run; it clears every district row whatever its city.
   */
  public override fun deleteAll(): Completable = createCompletable(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM districts")
    try {
      // One step executes the DELETE; it yields no rows, so its return value is not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because Converters is called on its type directly, so no converter instance has to be
     * registered with the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

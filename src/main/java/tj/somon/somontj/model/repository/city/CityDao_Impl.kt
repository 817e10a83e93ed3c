/*
 * Reads and writes the cities table through a Room database and attaches each city's districts
 * from the districts table. Each read steps one prepared statement twice: the first pass collects
 * city ids as keys of a LongSparseArray holding empty lists, the statement is reset, the district
 * fetch fills those lists, and the second pass builds CityEntity values from the same rows. That
 * order matters because the second pass looks up each city's list by id and fails its checkNotNull
 * for any id the first pass did not collect. Reads are returned as RxJava Maybe values or suspend
 * calls, and writes run through Room's blocking or Completable helpers.
 */
package tj.somon.somontj.model.repository.city

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlin.reflect.KClass
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

public class CityDao_Impl(
  __db: RoomDatabase,
) : CityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCityRemote: EntityInsertAdapter<CityRemote>

  private val __insertAdapterOfDistrictRemote: EntityInsertAdapter<DistrictRemote>

  init {
    this.__db = __db
    this.__insertAdapterOfCityRemote = CityRemoteInsertAdapter()
    this.__insertAdapterOfDistrictRemote = DistrictRemoteInsertAdapter()
  }

  public override fun insertCity(city: CityRemote): Unit {
    val _cityRemote: CityRemote = city
    // Runs as a write (read-only false) inside a transaction and blocks the calling thread until
    // it finishes. The adapter binds only the five city columns, so no district rows are written
    // by this call.
    performBlocking(this.__db, false, true, { _connection ->
      this.__insertAdapterOfCityRemote.insert(_connection, _cityRemote)
    })
  }

  /**
   * Returns the cities whose ids are in ids, sorted by serverOrder, each with its districts. For
   * example, ids [3, 7] builds "... WHERE id IN (?,?) ORDER BY serverOrder" and binds 3 and 7,
   * yielding at most two entities; a duplicate id still matches its row only once. An empty list
   * gives "IN ()", which SQLite treats as matching nothing, so the Maybe emits an empty list.
   */
  public override fun getCities(ids: List<Int>): Maybe<List<CityEntity>> {
    val _sql: String = buildString {
      append("SELECT * FROM cities ")
      append(" WHERE id IN (")
      val _inputSize: Int = ids.size
      // Appends one ? per id, separated by commas; zero ids append nothing.
      appendPlaceholders(this, _inputSize)
      append(")")
      append(" ORDER BY serverOrder")
    }
    // The two true flags make this a read-only call inside a transaction, so the first pass, the
    // district query and the second pass all read the same rows.
    return RxRoom.createMaybe(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind arguments are 1-based and follow the order of the placeholders.
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // SELECT * does not name its columns, so each index is looked up by name;
        // getColumnIndexOrThrow fails if a column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        // The first pass reads only ids and creates one empty list per distinct city, which tells
        // the district query which cityId values to ask for.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_tmpKey)) {
            _collectionDistricts.put(_tmpKey, ArrayList<DistrictRemote>())
          }
        }
        // Rewinds the statement to before its first row while keeping the bound ids, so the same
        // result can be stepped again below.
        _stmt.reset()
        // Fills each list in place; the second pass reads these same list objects from the map.
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: MutableList<CityEntity> = ArrayList<CityEntity>()
        while (_stmt.step()) {
          val _item_1: CityEntity
          val _tmpId: Int
          // Columns are read as Long and narrowed to the Int fields of CityRemote.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          val _cityRemote: CityRemote =
              CityRemote(_tmpId, _tmpName, _tmpSlug, _tmpCoordinates, _tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>?
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _tmpDistrictsCollection = _collectionDistricts.get(_key)
          // This cannot fail while both passes see the same rows, because the first pass put a
          // list under every id that the second pass reaches.
          checkNotNull(_tmpDistrictsCollection) { "Required value was null." }
          _item_1 = CityEntity(_cityRemote, _tmpDistrictsCollection)
          _result.add(_item_1)
        }
        // Rows come back in serverOrder order; when no row matches, the result is an empty list,
        // not an empty Maybe.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Uses the same two-pass read as getCities but keeps the cities whose ids are not in
   * excludedCityIds. For example, [3] returns every city except id 3, in serverOrder. An empty
   * list builds "NOT IN ()", which SQLite treats as excluding nothing, so every city is returned.
   */
  public override fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Maybe<List<CityEntity>> {
    val _sql: String = buildString {
      append("SELECT * FROM cities ")
      append(" WHERE id NOT IN (")
      val _inputSize: Int = excludedCityIds.size
      appendPlaceholders(this, _inputSize)
      append(")")
      append(" ORDER BY serverOrder")
    }
    return RxRoom.createMaybe(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in excludedCityIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_tmpKey)) {
            _collectionDistricts.put(_tmpKey, ArrayList<DistrictRemote>())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: MutableList<CityEntity> = ArrayList<CityEntity>()
        while (_stmt.step()) {
          val _item_1: CityEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          val _cityRemote: CityRemote =
              CityRemote(_tmpId, _tmpName, _tmpSlug, _tmpCoordinates, _tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>?
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _tmpDistrictsCollection = _collectionDistricts.get(_key)
          checkNotNull(_tmpDistrictsCollection) { "Required value was null." }
          _item_1 = CityEntity(_cityRemote, _tmpDistrictsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Looks up one city by id using the same two-pass steps. When no row matches, the result is null
   * and the Maybe completes without emitting a value.
   */
  public override fun getCity(id: Int): Maybe<CityEntity> {
    val _sql: String = "SELECT * FROM cities WHERE id =? "
    return RxRoom.createMaybe(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        // The first pass loops over all matching rows, although the second pass turns only the
        // first one into an entity.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_tmpKey)) {
            _collectionDistricts.put(_tmpKey, ArrayList<DistrictRemote>())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          val _cityRemote: CityRemote =
              CityRemote(_tmpId, _tmpName, _tmpSlug, _tmpCoordinates, _tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>?
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _tmpDistrictsCollection = _collectionDistricts.get(_key)
          checkNotNull(_tmpDistrictsCollection) { "Required value was null." }
          _result = CityEntity(_cityRemote, _tmpDistrictsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Runs the same query and mapping as getCity but as a suspend call that returns null when no row
   * matches. performSuspending runs the block read-only inside a transaction.
   */
  public override suspend fun getCitySuspend(id: Int): CityEntity? {
    val _sql: String = "SELECT * FROM cities WHERE id = ?"
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_tmpKey)) {
            _collectionDistricts.put(_tmpKey, ArrayList<DistrictRemote>())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          val _cityRemote: CityRemote =
              CityRemote(_tmpId, _tmpName, _tmpSlug, _tmpCoordinates, _tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>?
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _tmpDistrictsCollection = _collectionDistricts.get(_key)
          checkNotNull(_tmpDistrictsCollection) { "Required value was null." }
          _result = CityEntity(_cityRemote, _tmpDistrictsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Same SQL and mapping as getCitySuspend, so both return the same CityEntity, districts
   * included, for a given id.
   */
  public override suspend fun cityById(id: Int): CityEntity? {
    val _sql: String = "SELECT * FROM cities WHERE id = ?"
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_tmpKey)) {
            _collectionDistricts.put(_tmpKey, ArrayList<DistrictRemote>())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          val _cityRemote: CityRemote =
              CityRemote(_tmpId, _tmpName, _tmpSlug, _tmpCoordinates, _tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>?
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _tmpDistrictsCollection = _collectionDistricts.get(_key)
          checkNotNull(_tmpDistrictsCollection) { "Required value was null." }
          _result = CityEntity(_cityRemote, _tmpDistrictsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes every row of cities, as a write inside a transaction, once the Completable is
   * subscribed. The statement names only cities; this code issues no delete on districts.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE FROM cities"
    return RxRoom.createCompletable(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  private
      /**
       * Fills the lists in _map with the districts whose cityId matches a key; a key with no
       * districts keeps its empty list. For example, keys {3, 7} build "... WHERE `cityId` IN
       * (?,?)", bind 3 and 7, and append each district row with cityId 3 to the list under key 3.
       * It uses the caller's connection, so it runs inside the caller's transaction.
       */
      fun __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DistrictRemote>>) {
    // There is nothing to fetch when the outer query matched no cities.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within the bind argument limit
    if (_map.size() > 999) {
      // Splits the keys into smaller maps and re-enters this method for each one, so 1500 keys
      // become calls that each bind no more than 999 arguments.
      recursiveFetchLongSparseArray(_map, true, { _tmpMap ->
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _tmpMap)
      })
      return
    }
    val _sql: String = buildString {
      // The columns are listed explicitly and in this order so that they can be read by fixed
      // indexes 0 to 6 below.
      append("SELECT `id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder` FROM `districts` WHERE `cityId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (i: Int in 0 until _map.size()) {
        val _item: Long = _map.keyAt(i)
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // cityId is the column that links a district to its city; if it cannot be found, the lists
      // stay empty and no rows are read.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "cityId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose cityId is not a key is skipped. The query has no ORDER BY, so each list
        // keeps the order in which SQLite returns the rows.
        val _tmpRelation: MutableList<DistrictRemote>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(2)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(3)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(3)
          }
          // A NULL codes column reaches the converter as null, the same as coordinates below.
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(4)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(4)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(5).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(6).toInt()
          _item_1 = DistrictRemote(_tmpId, _tmpName, _tmpSlug, _tmpCodes, _tmpCoordinates,
              _tmpCityId, _tmpServerOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns no classes; the Converters calls in this file are static calls on Converters, not
     * instances taken from this list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

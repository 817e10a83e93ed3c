/*
 * Stores the lite category list in the `lite_category` table through Room and reads it back. The
 * init block builds two statement adapters once: an insert-or-replace and a delete by id, each
 * binding an entity's fields to positional parameters. Writes return Rx Completables, getAll
 * returns a Maybe, and categoryById runs synchronously on the calling thread. Both readers map
 * each row to LiteCategoryRemote the same way, looking up column positions by name before stepping
 * through the results.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createMaybe
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Maybe

import kotlin.reflect.KClass

import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class LiteCategoryDao_Impl(
  __db: RoomDatabase,
) : LiteCategoryDao {
  private val __db: RoomDatabase

  /**
   * Shared by every insertAll call, since the statement text and binding are fixed here and
   * insertAll only passes the entities.
   */
  private val __insertAdapterOfLiteCategoryRemote: EntityInsertAdapter<LiteCategoryRemote>

  private val __deleteAdapterOfLiteCategoryRemote: EntityDeleteOrUpdateAdapter<LiteCategoryRemote>
  init {
    this.__db = __db
    this.__insertAdapterOfLiteCategoryRemote = object : EntityInsertAdapter<LiteCategoryRemote>() {
      // With OR REPLACE, a stored row that conflicts with an incoming one on a unique or primary
      // key is replaced instead of failing the batch.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `lite_category` (`id`,`name`,`imageUrl`,`imageRes`,`server_order`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LiteCategoryRemote) {
        // Positions follow the column order in the query: id 1, name 2, imageUrl 3, imageRes 4,
        // server_order 5. Int values are bound as Long.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        // Null fields are bound as SQL NULL explicitly. For example, an entity with imageUrl =
        // null and imageRes = 7 stores NULL in column 3 and 7 in column 4.
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpImageRes: Int? = entity.imageRes
        if (_tmpImageRes == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpImageRes.toLong())
        }
        statement.bindLong(5, entity.serverOrder.toLong())
      }
    }
    this.__deleteAdapterOfLiteCategoryRemote = object : EntityDeleteOrUpdateAdapter<LiteCategoryRemote>() {
      // Matches on id alone, so only entity.id is bound and the other fields play no part.
      protected override fun createQuery(): String = "DELETE FROM `lite_category` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LiteCategoryRemote) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * The flags are read-only false and in-transaction true. All entities are written in one
   * transaction when the Completable is subscribed, so the batch commits together or not at all.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun insertAll(vararg categories: LiteCategoryRemote): Completable = createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfLiteCategoryRemote.insert(_connection, categories)
    // The block has to return a value, and Unit marks completion with no result.
    Unit
  }

  /**
   * Runs read-only and outside a transaction. Rows come back in ascending server_order, and an
   * empty table emits an empty list rather than completing empty.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun getAll(): Maybe<List<LiteCategoryRemote>> = createMaybe(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM lite_category ORDER BY server_order"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfImageRes: Int = getColumnIndexOrThrow(_stmt, "imageRes")
      val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "server_order")
      val _result: MutableList<LiteCategoryRemote> = mutableListOf()
      while (_stmt.step()) {
        val _item: LiteCategoryRemote
        val _tmpId: Int
        // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
        // bits.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageRes: Int?
        if (_stmt.isNull(_columnIndexOfImageRes)) {
          _tmpImageRes = null
        } else {
          _tmpImageRes = _stmt.getLong(_columnIndexOfImageRes).toInt()
        }
        val _tmpServerOrder: Int
        _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
        _item = LiteCategoryRemote(_tmpId,_tmpName,_tmpImageUrl,_tmpImageRes,_tmpServerOrder)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Unlike the Rx methods, performBlocking runs the query on the calling thread and returns the
   * result directly. LocalLiteCategoryRepository calls it inside the IO dispatcher.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun categoryById(id: Int): LiteCategoryRemote? {
    val _sql: String = "SELECT * FROM lite_category WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImageRes: Int = getColumnIndexOrThrow(_stmt, "imageRes")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "server_order")
        val _result: LiteCategoryRemote?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageRes: Int?
          if (_stmt.isNull(_columnIndexOfImageRes)) {
            _tmpImageRes = null
          } else {
            _tmpImageRes = _stmt.getLong(_columnIndexOfImageRes).toInt()
          }
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _result = LiteCategoryRemote(_tmpId,_tmpName,_tmpImageUrl,_tmpImageRes,_tmpServerOrder)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Removes every row in one write transaction when subscribed. The single step executes the
   * DELETE.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun deleteAll(): Completable = createCompletable(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM lite_category"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps directly to Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

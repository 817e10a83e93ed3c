/*
 * Keeps the category tree in the local database. Each query prepares one SQL statement on the
 * connection Room hands in, binds arguments by 1-based index, steps it and closes it through use.
 * Reads open read-only and come back as a Maybe, a Single, a blocking value or a suspending value;
 * writes run writable inside a transaction. The tree lives in the parent column, null for roots,
 * and the outdated flag lets all rows be marked at once and the still-marked ones deleted later.
 * Private helpers turn a stepped statement into a number, a flag, a list or one entity.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createMaybe
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.reflect.KClass
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.Converters

/**
 * Room DAO over the category table. Rows are read into CategoryEntity by column name; booleans are
 * stored as 0/1 and the view types as Converters' JSON text.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "RemoveRedundantQualifierName"])
public class CategoryDao_Impl(
  __db: RoomDatabase,
) : CategoryDao {
  /**
   * The database whose connections every query and write below runs on; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole CategoryEntity rows for insertAll; the column binding is done by
   * CategoryInsertAdapter.
   */
  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>
  /**
   * Both fields are assigned once here; the insert adapter is built a single time and reused by
   * every insertAll call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCategoryEntity = CategoryInsertAdapter()
  }

  /**
   * Runs CategoryDao's default updateData body inside one writable transaction, so its steps
   * commit together or not at all.
   */
  public override fun updateData(vararg categories: CategoryEntity): Unit = performBlocking(__db, false, true) { _ ->
    super.updateData(*categories)
  }

  /**
   * Inserts all given entities in one writable transaction, so a failure part-way leaves none of
   * them written.
   */
  public override fun insertAll(vararg categories: CategoryEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, categories)
  }

  /**
   * Sums adverts_count over the direct children of parentId, leaving out rows whose
   * is_shop_delivery_rubric flag is set. For children with counts 3 and 5 plus a shop-delivery
   * child with 7, the result is 8; with no matching child the Maybe is empty.
   */
  public override fun getSumAdsByParent(parentId: Int): Maybe<Int> = createMaybe(__db, true, false) { _connection ->
    val _sql: String = "SELECT SUM(adverts_count) FROM category WHERE parent = ? and is_shop_delivery_rubric = 0"
    // use closes the statement even when reading throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The single placeholder is index 1; the id is bound as a 64-bit integer.
      _stmt.bindLong(_argIndex, parentId.toLong())
      readNullableInt(_stmt)
    }
  }

  /**
   * Root variant of the sum: parent = ? can never match NULL in SQL, so roots need their own query
   * with parent is null.
   */
  public override fun getSumAdsByParent(): Maybe<Int> = createMaybe(__db, true, false) { _connection ->
    val _sql: String = "SELECT SUM(adverts_count) FROM category WHERE parent is null and is_shop_delivery_rubric = 0"
    _connection.prepare(_sql).use { _stmt ->
      readNullableInt(_stmt)
    }
  }

  /**
   * Loads one whole row by id and maps it with the entity converter.
   */
  @Deprecated("")
  public override fun getCategory(categoryId: Int): Maybe<CategoryEntity> = createMaybe(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM category WHERE id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, categoryId.toLong())
      // A Maybe completes empty when the step finds no row.
      if (_stmt.step()) __entityStatementConverter_tjSomonSomontjModelDataRoomCategoryEntity(_stmt) else null
    }
  }

  /**
   * Counts the direct children of parentId; the Single always emits, 0 when there are none.
   */
  public override fun getCountSubCategoriesByParent(parentId: Int): Single<Int> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT count(*) FROM category WHERE parent = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, parentId.toLong())
      readInt(_stmt)
    }
  }

  /**
   * Counts root categories, those whose parent is NULL.
   */
  public override fun getCountSubCategoriesByParent(): Single<Int> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT count(*) FROM category WHERE parent is null"
    _connection.prepare(_sql).use { _stmt ->
      readInt(_stmt)
    }
  }

  /**
   * Blocking lookup by id on the calling thread; returns null when no row has that id.
   */
  @Deprecated("")
  public override fun getCategoryById(categoryId: Int): CategoryEntity? {
    val _sql: String = "SELECT * FROM category WHERE id = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId.toLong())
        if (_stmt.step()) __entityStatementConverter_tjSomonSomontjModelDataRoomCategoryEntity(_stmt) else null
      }
    }
  }

  /**
   * Direct children of parentId in server_order order; an empty list when it has none.
   */
  public override fun getCategoryListByParent(parentId: Int): Single<List<CategoryEntity>> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM category  where parent = ? order by server_order"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, parentId.toLong())
      readList(_stmt)
    }
  }

  /**
   * Root categories in server_order order.
   */
  public override fun getRootLevel(): Single<List<CategoryEntity>> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM category where parent is null order by server_order"
    _connection.prepare(_sql).use { _stmt ->
      readList(_stmt)
    }
  }

  /**
   * Every row, with no ORDER BY, so the order is whatever SQLite returns.
   */
  public override fun getAll(): Single<List<CategoryEntity>> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM category"
    _connection.prepare(_sql).use { _stmt ->
      readList(_stmt)
    }
  }

  /**
   * Deletes the rows whose outdated flag equals the argument; passing true removes the rows that
   * stayed marked since updateOutdated(true).
   */
  public override fun deleteNotExistsCategories(outdated: Boolean) {
    val _sql: String = "DELETE FROM category WHERE outdated = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Booleans are stored as 0 and 1, so the flag is bound the same way.
        val _tmp: Int = if (outdated) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // step runs the DELETE; there is no result row to read.
        _stmt.step()
      }
    }
  }

  /**
   * Empties the whole table in one writable transaction.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM category"
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Sets the outdated flag on every row at once; with true, each row stays marked until it is
   * rewritten with outdated false.
   */
  public override fun updateOutdated(outdated: Boolean) {
    val _sql: String = "UPDATE category SET outdated = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        val _tmp: Int = if (outdated) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * Rewrites the listed columns of the row with this id; adverts_count, service_rubric, the view
   * types and the other flags stay as they are. With no row of that id nothing changes and no row
   * is added.
   */
  public override fun updateCategory(
    name: String,
    slug: String,
    path: String?,
    image: String?,
    priceRequired: Boolean,
    jobRubric: Boolean,
    parent: Int?,
    serverOrder: Int,
    outdated: Boolean,
    id: Int,
  ) {
    val _sql: String = "UPDATE category SET name = ?, slug = ?, path = ?, image = ?, price_required = ?, job_rubric = ?, parent = ?, server_order = ?, outdated = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        // The indices follow the placeholders of the UPDATE above, id last.
        _stmt.bindText(1, name)
        _stmt.bindText(2, slug)
        // Nullable columns get an explicit NULL when the argument is null.
        if (path == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, path)
        }
        if (image == null) {
          _stmt.bindNull(4)
        } else {
          _stmt.bindText(4, image)
        }
        _stmt.bindLong(5, if (priceRequired) 1L else 0L)
        _stmt.bindLong(6, if (jobRubric) 1L else 0L)
        // A null parent stores the category as a root, which the parent is null queries then find.
        if (parent == null) {
          _stmt.bindNull(7)
        } else {
          _stmt.bindLong(7, parent.toLong())
        }
        _stmt.bindLong(8, serverOrder.toLong())
        // Booleans are bound as 1L or 0L to match the 0/1 storage.
        _stmt.bindLong(9, if (outdated) 1L else 0L)
        _stmt.bindLong(10, id.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * Changes only adverts_count of one row; the sums in getSumAdsByParent read this column.
   */
  public override fun updateCount(id: Int, count: Int) {
    val _sql: String = "UPDATE category SET adverts_count = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, count.toLong())
        _stmt.bindLong(2, id.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * The query selects whole rows, so the first column (id) is read as the Boolean: a matching row
   * gives true, no row gives null.
   */
  public override fun isJobCategoryById(categoryId: Int): Boolean? {
    // A row matches only if the id exists and job_rubric is 1, so null covers both an unknown id
    // and a non-job category; for id 12 with job_rubric 1 the result is true.
    val _sql: String = "SELECT * FROM category where job_rubric = 1 and id = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, categoryId.toLong())
        readNullableBoolean(_stmt)
      }
    }
  }

  /**
   * Same pattern for service_rubric: the first column of the single matching row is read as the
   * flag, and no match gives null.
   */
  public override fun isServiceCategoryById(categoryId: Int): Boolean? {
    val _sql: String = "SELECT * FROM category where service_rubric = 1 and id = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, categoryId.toLong())
        readNullableBoolean(_stmt)
      }
    }
  }

  /**
   * Lookup by id that suspends instead of blocking the caller; null when the id is absent.
   */
  public override suspend fun categoryById(categoryId: Int): CategoryEntity? {
    val _sql: String = "SELECT * FROM category  where id = ? limit 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, categoryId.toLong())
        if (_stmt.step()) __entityStatementConverter_tjSomonSomontjModelDataRoomCategoryEntity(_stmt) else null
      }
    }
  }

  /**
   * Reads the first column of the first row as an Int, with 0 when there is no row.
   */
  private fun readInt(_stmt: SQLiteStatement): Int {
    // An aggregate always returns one row.
    return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
  }

  /**
   * SUM over no rows is NULL, which makes the Maybe complete empty.
   */
  private fun readNullableInt(_stmt: SQLiteStatement): Int? {
    // The column is read only after step found a row and the value is not NULL.
    return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
  }

  private fun readNullableBoolean(_stmt: SQLiteStatement): Boolean? {
    // Any nonzero value in the first column gives true, zero gives false, and no row or NULL gives
    // null.
    return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() != 0 else null
  }

  /**
   * Steps until the statement has no more rows, mapping each one, so an empty result gives an
   * empty list.
   */
  private fun readList(_stmt: SQLiteStatement): List<CategoryEntity> {
    val _result: MutableList<CategoryEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(__entityStatementConverter_tjSomonSomontjModelDataRoomCategoryEntity(_stmt))
    }
    return _result
  }

  /**
   * Maps the current row to a CategoryEntity. Columns are looked up by name on every call, so it
   * works for any SELECT * whatever the column order, and fails if a column is missing.
   */
  private fun __entityStatementConverter_tjSomonSomontjModelDataRoomCategoryEntity(statement: SQLiteStatement): CategoryEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(statement, "name")
    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(statement, "slug")
    val _columnIndexOfPath: Int = getColumnIndexOrThrow(statement, "path")
    val _columnIndexOfImage: Int = getColumnIndexOrThrow(statement, "image")
    val _columnIndexOfAdvertsCount: Int = getColumnIndexOrThrow(statement, "adverts_count")
    val _columnIndexOfLogo: Int = getColumnIndexOrThrow(statement, "logo")
    val _columnIndexOfAutoTitle: Int = getColumnIndexOrThrow(statement, "auto_title")
    val _columnIndexOfAllowFreeStuff: Int = getColumnIndexOrThrow(statement, "allow_free_stuff")
    val _columnIndexOfFreeStuffRubric: Int = getColumnIndexOrThrow(statement, "free_stuff_rubric")
    val _columnIndexOfPriceRequired: Int = getColumnIndexOrThrow(statement, "price_required")
    val _columnIndexOfJobRubric: Int = getColumnIndexOrThrow(statement, "job_rubric")
    val _columnIndexOfServiceRubric: Int = getColumnIndexOrThrow(statement, "service_rubric")
    val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(statement, "server_order")
    val _columnIndexOfParent: Int = getColumnIndexOrThrow(statement, "parent")
    val _columnIndexOfDefaultViewType: Int = getColumnIndexOrThrow(statement, "default_view_type")
    val _columnIndexOfAvailableViewTypes: Int = getColumnIndexOrThrow(statement, "available_view_type")
    val _columnIndexOfOutdated: Int = getColumnIndexOrThrow(statement, "outdated")
    val _columnIndexOfRootParentId: Int = getColumnIndexOrThrow(statement, "root_parent_id")
    val _columnIndexOfIsDeliveryRubric: Int = getColumnIndexOrThrow(statement, "is_delivery_rubric")
    val _columnIndexOfIsVirtualTourRubric: Int = getColumnIndexOrThrow(statement, "is_virtual_tour_rubric")
    // The is_shop_delivery_rubric column fills hasItemLinkRubric; it is the same column the advert
    // sums filter on.
    val _columnIndexOfHasItemLinkRubric: Int = getColumnIndexOrThrow(statement, "is_shop_delivery_rubric")
    val _columnIndexOfIsFloorPlanEnable: Int = getColumnIndexOrThrow(statement, "is_floor_plan_enable")
    // can_phone_hide fills isPhoneHide.
    val _columnIndexOfIsPhoneHide: Int = getColumnIndexOrThrow(statement, "can_phone_hide")
    val _columnIndexOfIsCloudinaryVideoEnabled: Int = getColumnIndexOrThrow(statement, "cloudinary_video_enabled")
    val _columnIndexOfIsImeiCheckEnabled: Int = getColumnIndexOrThrow(statement, "imei_check_enabled")
    val _columnIndexOfIsExchangePossible: Int = getColumnIndexOrThrow(statement, "exchange_possible")
    val _columnIndexOfIsShowOtherRegionsAdverts: Int = getColumnIndexOrThrow(statement, "show_other_regions_adverts")
    val _columnIndexOfIsPanoramaEnabled: Int = getColumnIndexOrThrow(statement, "panorama_enabled")
    val _columnIndexOfIsCollectVinsEnabled: Int = getColumnIndexOrThrow(statement, "collect_vins_enabled")
    val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(statement, "features")
    // Nullable columns are checked for NULL before reading, so a NULL stays null instead of
    // becoming a plain value.
    val _tmpPath: String? = if (statement.isNull(_columnIndexOfPath)) null else statement.getText(_columnIndexOfPath)
    val _tmpImage: String? = if (statement.isNull(_columnIndexOfImage)) null else statement.getText(_columnIndexOfImage)
    val _tmpLogo: String? = if (statement.isNull(_columnIndexOfLogo)) null else statement.getText(_columnIndexOfLogo)
    val _tmpParent: Int? = if (statement.isNull(_columnIndexOfParent)) null else statement.getLong(_columnIndexOfParent).toInt()
    // Integer flags become Booleans by != 0, so any nonzero value counts as true; the view-type
    // list is decoded from its stored text by Converters.fromString.
    val _item: CategoryEntity = CategoryEntity(
      id = statement.getLong(_columnIndexOfId).toInt(),
      name = statement.getText(_columnIndexOfName),
      slug = statement.getText(_columnIndexOfSlug),
      path = _tmpPath,
      image = _tmpImage,
      advertsCount = statement.getLong(_columnIndexOfAdvertsCount).toInt(),
      logo = _tmpLogo,
      autoTitle = statement.getLong(_columnIndexOfAutoTitle).toInt() != 0,
      allowFreeStuff = statement.getLong(_columnIndexOfAllowFreeStuff).toInt() != 0,
      freeStuffRubric = statement.getLong(_columnIndexOfFreeStuffRubric).toInt() != 0,
      priceRequired = statement.getLong(_columnIndexOfPriceRequired).toInt() != 0,
      jobRubric = statement.getLong(_columnIndexOfJobRubric).toInt() != 0,
      serviceRubric = statement.getLong(_columnIndexOfServiceRubric).toInt() != 0,
      serverOrder = statement.getLong(_columnIndexOfServerOrder).toInt(),
      parent = _tmpParent,
      defaultViewType = statement.getText(_columnIndexOfDefaultViewType),
      availableViewTypes = Converters.fromString(statement.getText(_columnIndexOfAvailableViewTypes)),
      outdated = statement.getLong(_columnIndexOfOutdated).toInt() != 0,
      rootParentId = statement.getLong(_columnIndexOfRootParentId).toInt(),
      isDeliveryRubric = statement.getLong(_columnIndexOfIsDeliveryRubric).toInt() != 0,
      isVirtualTourRubric = statement.getLong(_columnIndexOfIsVirtualTourRubric).toInt() != 0,
      hasItemLinkRubric = statement.getLong(_columnIndexOfHasItemLinkRubric).toInt() != 0,
      isFloorPlanEnable = statement.getLong(_columnIndexOfIsFloorPlanEnable).toInt() != 0,
      isPhoneHide = statement.getLong(_columnIndexOfIsPhoneHide).toInt() != 0,
      isCloudinaryVideoEnabled = statement.getLong(_columnIndexOfIsCloudinaryVideoEnabled).toInt() != 0,
      isImeiCheckEnabled = statement.getLong(_columnIndexOfIsImeiCheckEnabled).toInt() != 0,
      isExchangePossible = statement.getLong(_columnIndexOfIsExchangePossible).toInt() != 0,
      isShowOtherRegionsAdverts = statement.getLong(_columnIndexOfIsShowOtherRegionsAdverts).toInt() != 0,
      isPanoramaEnabled = statement.getLong(_columnIndexOfIsPanoramaEnabled).toInt() != 0,
      isCollectVinsEnabled = statement.getLong(_columnIndexOfIsCollectVinsEnabled).toInt() != 0,
    )
    // features sits outside the constructor, so it is set on the built entity.
    _item.features = if (statement.isNull(_columnIndexOfFeatures)) null else statement.getText(_columnIndexOfFeatures)
    return _item
  }

  /**
   * Converters is called directly, so no converter instance needs to be supplied to the database.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

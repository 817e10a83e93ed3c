/*
 * Defines the concrete Room database over five SQLite tables (category, lite_category, lite_ad,
 * cities and districts) and hands out one lazily built DAO object per DAO interface. When the file
 * has no schema yet, the open delegate creates the tables and indexes and stores an identity row.
 * After migrations, onValidateSchema rebuilds the expected shape of each table and compares it
 * with what the file actually holds. The invalidation tracker watches the same five table names
 * and is attached to the connection in onOpen, so observers of these tables can be told about
 * writes. The five-table list is repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and all five places must change together.
 */
package tj.somon.somontj.model.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.CategoryDao_Impl
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteAdDao_Impl
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao_Impl
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.CityDao_Impl
import tj.somon.somontj.model.repository.city.DistrictDao
import tj.somon.somontj.model.repository.city.DistrictDao_Impl

/**
 * Holds no mutable state of its own besides the five lazy DAO holders. Everything else is rebuilt
 * from fixed definitions each time one of the hooks below is called.
 */
@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER"))
public class RoomAppDatabase_Impl : RoomAppDatabase() {
  /**
   * Built on the first call to categoryDao() and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent first calls still produce a single instance, which receives this
   * database.
   */
  private val categoryDaoLazy: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern as categoryDaoLazy, serving liteCategoryDao().
   */
  private val liteCategoryDaoLazy: Lazy<LiteCategoryDao> = lazy {
    LiteCategoryDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern, serving liteAdDao().
   */
  private val liteAdDaoLazy: Lazy<LiteAdDao> = lazy {
    LiteAdDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern, serving cityDao().
   */
  private val cityDaoLazy: Lazy<CityDao> = lazy {
    CityDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern, serving districtDao().
   */
  private val districtDaoLazy: Lazy<DistrictDao> = lazy {
    DistrictDao_Impl(this)
  }

  /**
   * Returns a new delegate on each call. The library drives it through the create, migrate,
   * validate and open steps against a raw SQLiteConnection.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 22 is the schema version compared with the file's stored version to decide whether
    // migrations run. The first string is the identity that createAllTables writes into
    // room_master_table. The second is a legacy identity that is also accepted when an existing
    // file is checked.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(22,
        "5a99bd3f7ffd6289d0b7fa32169440e4", "9a8324b33bf48f930eaf21227f508316") {
      // Used when the file has no schema yet. Every statement uses IF NOT EXISTS, so running it
      // again leaves existing tables and rows untouched. Each NOT NULL here must line up with
      // notNull true for the same column in onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only path, image, logo, parent and features accept NULL, and id is the sole primary key.
        // collect_vins_enabled is the only column with a DEFAULT, so an insert that omits it gets
        // the literal false, the same text onValidateSchema expects as that column's default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `path` TEXT, `image` TEXT, `adverts_count` INTEGER NOT NULL, `logo` TEXT, `auto_title` INTEGER NOT NULL, `allow_free_stuff` INTEGER NOT NULL, `free_stuff_rubric` INTEGER NOT NULL, `price_required` INTEGER NOT NULL, `job_rubric` INTEGER NOT NULL, `service_rubric` INTEGER NOT NULL, `server_order` INTEGER NOT NULL, `parent` INTEGER, `default_view_type` TEXT NOT NULL, `available_view_type` TEXT NOT NULL, `outdated` INTEGER NOT NULL, `root_parent_id` INTEGER NOT NULL, `is_delivery_rubric` INTEGER NOT NULL, `is_virtual_tour_rubric` INTEGER NOT NULL, `is_shop_delivery_rubric` INTEGER NOT NULL, `is_floor_plan_enable` INTEGER NOT NULL, `can_phone_hide` INTEGER NOT NULL, `cloudinary_video_enabled` INTEGER NOT NULL, `imei_check_enabled` INTEGER NOT NULL, `exchange_possible` INTEGER NOT NULL, `show_other_regions_adverts` INTEGER NOT NULL, `panorama_enabled` INTEGER NOT NULL, `collect_vins_enabled` INTEGER NOT NULL DEFAULT false, `features` TEXT, PRIMARY KEY(`id`))")
        // The parent and outdated indexes must appear in onValidateSchema with the same names and
        // ASC order, or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_category_parent` ON `category` (`parent`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_category_outdated` ON `category` (`outdated`)")
        // Both image columns are nullable, so a row may have neither, either or both set;
        // server_order is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lite_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, `server_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is the text column internalKey, not id, so two rows may share an id, for
        // example id 7 stored under two different internalKey values. The user_ and
        // user_emongolia_ columns sit in the same row, so each ad row carries its own copy of
        // those values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lite_ad` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `currency_id` INTEGER, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, `inTop` INTEGER, `inPremium` INTEGER, `allImages` TEXT NOT NULL, `attrsVisible` TEXT, `inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, `cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, `phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, `raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, `creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, `cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, `whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, `virtualTourLink` TEXT, `isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, `recombeeSource` TEXT, `viewType` TEXT, `currency` TEXT, `labels` TEXT, `internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, `top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, `newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, `user_phone` TEXT, `user_name` TEXT NOT NULL, `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, `user_verified` INTEGER NOT NULL, `user_accountType` TEXT, `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, `user_website` TEXT, `user_contactPhone` TEXT, `user_customFields` TEXT NOT NULL, `user_cardHeaderColour` TEXT, `user_emongolia_isEmongoliaVerify` INTEGER, `user_emongolia_verificationMessage` TEXT, PRIMARY KEY(`internalKey`))")
        // The composite index sorts by order first and then id. Because order is nullable, rows
        // with a NULL order sort before any numbered row in this ascending index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lite_ad_order_id` ON `lite_ad` (`order`, `id`)")
        // The serverOrder index is the only index on cities; name and slug are required, and
        // coordinates may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `coordinates` TEXT, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cities_serverOrder` ON `cities` (`serverOrder`)")
        // cityId is required but has no foreign key to cities, so SQLite does not check that the
        // referenced city exists. This table gets no index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `codes` TEXT, `coordinates` TEXT, `cityId` INTEGER NOT NULL, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is outside the entity list: dropAllTables leaves it in place and
        // onValidateSchema does not inspect it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // With a fixed id and INSERT OR REPLACE, this statement keeps at most one identity row and
        // overwrites it with the same identity string passed first to the delegate, so a freshly
        // created file matches on its next open.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a99bd3f7ffd6289d0b7fa32169440e4')")
      }

      // Removes only the five entity tables. Their indexes go with them, and since no table
      // declares foreign keys the drop order does not matter. The identity table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `lite_category`")
        connection.execSQL("DROP TABLE IF EXISTS `lite_ad`")
        connection.execSQL("DROP TABLE IF EXISTS `cities`")
        connection.execSQL("DROP TABLE IF EXISTS `districts`")
      }

      // Nothing extra runs here; the tables, indexes and identity row are complete once
      // createAllTables returns.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Attaches the tracker built in createInvalidationTracker to this connection each time the
      // database opens. Without it, observed queries over the five tables would not hear about
      // writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Clears leftover FTS sync triggers before migrations run. None of the tables created here
      // is an FTS table, which is also why createInvalidationTracker passes an empty shadow-table
      // map.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the five tables in a fixed order and stops at the first mismatch, so a broken
      // category table hides any problem in the tables checked after it. For each table it builds
      // the expected TableInfo from column, foreign-key and index sets, reads the actual one from
      // the file, and compares the two with equals.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are the name, SQL type, notNull, primary-key position (1 for the single
        // key column, 0 otherwise), default value and origin. All of them must agree with the
        // CREATE TABLE text in createAllTables.
        _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("path", TableInfo.Column("path", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("adverts_count", TableInfo.Column("adverts_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("auto_title", TableInfo.Column("auto_title", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("allow_free_stuff", TableInfo.Column("allow_free_stuff", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("free_stuff_rubric", TableInfo.Column("free_stuff_rubric", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("price_required", TableInfo.Column("price_required", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("job_rubric", TableInfo.Column("job_rubric", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("service_rubric", TableInfo.Column("service_rubric", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("server_order", TableInfo.Column("server_order", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("parent", TableInfo.Column("parent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("default_view_type", TableInfo.Column("default_view_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("available_view_type", TableInfo.Column("available_view_type", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("outdated", TableInfo.Column("outdated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("root_parent_id", TableInfo.Column("root_parent_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_delivery_rubric", TableInfo.Column("is_delivery_rubric", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_virtual_tour_rubric",
            TableInfo.Column("is_virtual_tour_rubric", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_shop_delivery_rubric",
            TableInfo.Column("is_shop_delivery_rubric", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_floor_plan_enable", TableInfo.Column("is_floor_plan_enable",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("can_phone_hide", TableInfo.Column("can_phone_hide", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("cloudinary_video_enabled",
            TableInfo.Column("cloudinary_video_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("imei_check_enabled", TableInfo.Column("imei_check_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("exchange_possible", TableInfo.Column("exchange_possible", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("show_other_regions_adverts",
            TableInfo.Column("show_other_regions_adverts", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("panorama_enabled", TableInfo.Column("panorama_enabled", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // This is the only column with an expected default. The text "false" must match the
        // DEFAULT clause in createAllTables, so change both together or existing files stop
        // validating.
        _columnsCategory.put("collect_vins_enabled", TableInfo.Column("collect_vins_enabled",
            "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("features", TableInfo.Column("features", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty because no table here declares foreign keys. The file's actual foreign keys are
        // read and compared too, so adding one only in SQL would make the tables differ.
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        // The Index arguments are the name, unique flag, columns and per-column sort order:
        // non-unique, ascending, and named exactly as in createAllTables.
        _indicesCategory.add(TableInfo.Index("index_category_parent", false, listOf("parent"),
            listOf("ASC")))
        _indicesCategory.add(TableInfo.Index("index_category_outdated", false, listOf("outdated"),
            listOf("ASC")))
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        // Reads the current columns, foreign keys and indexes of the category table from the open
        // file through this connection.
        val _existingCategory: TableInfo = TableInfo.read(connection, "category")
        // The comparison covers columns, foreign keys and indexes. A single changed detail, such
        // as features becoming NOT NULL or index_category_outdated missing, makes this branch
        // return.
        if (!_infoCategory.equals(_existingCategory)) {
          // Returns a failure without checking the remaining tables. trimMargin strips the leading
          // whitespace and the bar, so the message reads: the table name with a class in
          // parentheses, then Expected: and the built description, a blank line, then Found: and
          // the description read from the file.
          return ValidationResult(false, """
              |category(tj.somon.somontj.model.data.room.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        // lite_category is checked second and has neither indexes nor foreign keys, so only its
        // five columns decide the result.
        val _columnsLiteCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLiteCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("imageRes", TableInfo.Column("imageRes", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("server_order", TableInfo.Column("server_order", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiteCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiteCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLiteCategory: TableInfo = TableInfo("lite_category", _columnsLiteCategory,
            _foreignKeysLiteCategory, _indicesLiteCategory)
        // Read from the file in the same way as category, then compared in full.
        val _existingLiteCategory: TableInfo = TableInfo.read(connection, "lite_category")
        if (!_infoLiteCategory.equals(_existingLiteCategory)) {
          return ValidationResult(false, """
              |lite_category(tj.somon.somontj.model.data.server.response.LiteCategoryRemote).
              | Expected:
              |""".trimMargin() + _infoLiteCategory + """
              |
              | Found:
              |""".trimMargin() + _existingLiteCategory)
        }
        val _columnsLiteAd: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is a plain required column here, with position 0. The key for lite_ad is internalKey,
        // declared further down with position 1.
        _columnsLiteAd.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("currency_id", TableInfo.Column("currency_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("startPrice", TableInfo.Column("startPrice", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("priceDescription", TableInfo.Column("priceDescription", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inTop", TableInfo.Column("inTop", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inPremium", TableInfo.Column("inPremium", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("allImages", TableInfo.Column("allImages", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("attrsVisible", TableInfo.Column("attrsVisible", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inFavorite", TableInfo.Column("inFavorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("imgCount", TableInfo.Column("imgCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("cityId", TableInfo.Column("cityId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("templatedTitle", TableInfo.Column("templatedTitle", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("freeStuff", TableInfo.Column("freeStuff", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("phoneHide", TableInfo.Column("phoneHide", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("districtIds", TableInfo.Column("districtIds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("raised", TableInfo.Column("raised", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("created", TableInfo.Column("created", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditType", TableInfo.Column("creditType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditAttrs", TableInfo.Column("creditAttrs", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditLink", TableInfo.Column("creditLink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("cloudinaryVideo", TableInfo.Column("cloudinaryVideo", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("flatplan", TableInfo.Column("flatplan", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("isCarcheck", TableInfo.Column("isCarcheck", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("whatsapp", TableInfo.Column("whatsapp", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("disallowChat", TableInfo.Column("disallowChat", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("virtualTourLink", TableInfo.Column("virtualTourLink", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("isFromPrice", TableInfo.Column("isFromPrice", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("videoLink", TableInfo.Column("videoLink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("recombeeSource", TableInfo.Column("recombeeSource", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("viewType", TableInfo.Column("viewType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("labels", TableInfo.Column("labels", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The sole primary-key column of lite_ad, at position 1, matching PRIMARY
        // KEY(`internalKey`) in createAllTables.
        _columnsLiteAd.put("internalKey", TableInfo.Column("internalKey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("listId", TableInfo.Column("listId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("order", TableInfo.Column("order", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("top", TableInfo.Column("top", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("viewed", TableInfo.Column("viewed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("favorite", TableInfo.Column("favorite", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("newAd", TableInfo.Column("newAd", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("districts", TableInfo.Column("districts", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_phone", TableInfo.Column("user_phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_joined", TableInfo.Column("user_joined", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_hasEmail", TableInfo.Column("user_hasEmail", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_verified", TableInfo.Column("user_verified", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_accountType", TableInfo.Column("user_accountType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_logo", TableInfo.Column("user_logo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_companyName", TableInfo.Column("user_companyName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_legalName", TableInfo.Column("user_legalName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_website", TableInfo.Column("user_website", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_contactPhone", TableInfo.Column("user_contactPhone", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_customFields", TableInfo.Column("user_customFields", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_cardHeaderColour",
            TableInfo.Column("user_cardHeaderColour", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_emongolia_isEmongoliaVerify",
            TableInfo.Column("user_emongolia_isEmongoliaVerify", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_emongolia_verificationMessage",
            TableInfo.Column("user_emongolia_verificationMessage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // As for the other tables, no foreign keys are expected, so any foreign key present in the
        // file fails this check.
        val _foreignKeysLiteAd: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiteAd: MutableSet<TableInfo.Index> = mutableSetOf()
        // A two-column index: the column list and the order list pair up by position, so order and
        // id are both ascending, with order first. Swapping them in either place would no longer
        // match the file.
        _indicesLiteAd.add(TableInfo.Index("index_lite_ad_order_id", false, listOf("order", "id"),
            listOf("ASC", "ASC")))
        val _infoLiteAd: TableInfo = TableInfo("lite_ad", _columnsLiteAd, _foreignKeysLiteAd,
            _indicesLiteAd)
        val _existingLiteAd: TableInfo = TableInfo.read(connection, "lite_ad")
        // A mismatch here is reported only after category and lite_category have already passed.
        if (!_infoLiteAd.equals(_existingLiteAd)) {
          return ValidationResult(false, """
              |lite_ad(tj.somon.somontj.model.data.server.response.LiteAdRemote).
              | Expected:
              |""".trimMargin() + _infoLiteAd + """
              |
              | Found:
              |""".trimMargin() + _existingLiteAd)
        }
        // cities is checked fourth and expects exactly one non-unique ascending index, on
        // serverOrder.
        val _columnsCities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("serverOrder", TableInfo.Column("serverOrder", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCities: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCities.add(TableInfo.Index("index_cities_serverOrder", false, listOf("serverOrder"),
            listOf("ASC")))
        val _infoCities: TableInfo = TableInfo("cities", _columnsCities, _foreignKeysCities,
            _indicesCities)
        val _existingCities: TableInfo = TableInfo.read(connection, "cities")
        if (!_infoCities.equals(_existingCities)) {
          return ValidationResult(false, """
              |cities(tj.somon.somontj.model.data.server.response.CityRemote).
              | Expected:
              |""".trimMargin() + _infoCities + """
              |
              | Found:
              |""".trimMargin() + _existingCities)
        }
        // districts has no indexes and no foreign keys, so only its seven columns are compared.
        val _columnsDistricts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDistricts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("codes", TableInfo.Column("codes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("cityId", TableInfo.Column("cityId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("serverOrder", TableInfo.Column("serverOrder", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDistricts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDistricts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDistricts: TableInfo = TableInfo("districts", _columnsDistricts,
            _foreignKeysDistricts, _indicesDistricts)
        val _existingDistricts: TableInfo = TableInfo.read(connection, "districts")
        if (!_infoDistricts.equals(_existingDistricts)) {
          return ValidationResult(false, """
              |districts(tj.somon.somontj.model.data.server.response.DistrictRemote).
              | Expected:
              |""".trimMargin() + _infoDistricts + """
              |
              | Found:
              |""".trimMargin() + _existingDistricts)
        }
        // Reached only when all five tables match; the null message means there is no error to
        // report.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tracks writes to the five entity tables by name. The shadow-table map is empty because there
   * are no FTS tables, and the view map is empty because no views are created.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category", "lite_category",
        "lite_ad", "cities", "districts")
  }

  /**
   * Deletes the rows of the five tables but keeps the tables themselves.
   */
  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to work around, which matches the empty
    // foreign-key sets in onValidateSchema. room_master_table is not listed, so the identity row
    // survives a clear.
    super.performClear(false, "category", "lite_category", "lite_ad", "cities", "districts")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. This lets the
   * library check that those converters were supplied to the database before the DAO is used.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out
      Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiteCategoryDao::class, LiteCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiteAdDao::class, LiteAdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CityDao::class, CityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DistrictDao::class, DistrictDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      /**
       * The returned set is empty, so no AutoMigrationSpec class is required and the library has
       * no spec instances to build for createAutoMigrations.
       */
      fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns fresh migration objects on each call, in the order they are added. The library picks
   * among them by their start and end versions, so list order alone does not decide which one
   * runs.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(RoomAppDatabase_AutoMigration_14_17_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_17_18_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_18_19_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_19_20_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns the same DAO instance every time; it is created on the first call
   * through the matching lazy field.
   */
  public override fun categoryDao(): CategoryDao = categoryDaoLazy.value

  public override fun liteCategoryDao(): LiteCategoryDao = liteCategoryDaoLazy.value

  public override fun liteAdDao(): LiteAdDao = liteAdDaoLazy.value

  public override fun cityDao(): CityDao = cityDaoLazy.value

  public override fun districtDao(): DistrictDao = districtDaoLazy.value
}

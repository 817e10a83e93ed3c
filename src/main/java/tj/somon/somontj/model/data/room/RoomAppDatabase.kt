/*
 * Defines the Room database holding categories, lite categories, lite ads, cities and districts,
 * and builds it with a chain of hand-written migrations plus one automatic migration. build opens
 * the "classified" database and registers the manual migrations, which Room runs step by step when
 * it opens an older stored version. Most of the early steps also delete rows from the altered
 * table, and each of the first seven wipes the OkHttp URL cache and calls
 * ServerTimeProvider.clearTreeTime, so stale local and HTTP-cached data is dropped. Those steps
 * read Application.instance, so the database must be opened after that instance exists. From
 * version 8 on, each step only adds or rebuilds columns and clears nothing.
 */
package tj.somon.somontj.model.data.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syverix.core.network.providers.ServerTimeProvider
import java.io.File
import okhttp3.Cache
import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.DistrictDao
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

/**
 * Room checks the stored schema against these five entities at version 22. The 14-to-17
 * auto-migration is generated from the spec class declared below.
 */
@Database(
    entities = [
        CategoryEntity::class,
        LiteCategoryRemote::class,
        LiteAdRemote::class,
        CityRemote::class,
        DistrictRemote::class,
    ],
    version = 22,
    autoMigrations = [
        AutoMigration(from = 14, to = 17, spec = RoomAppDatabase.AutoMigrationSpec_14_17::class),
    ],
)
/**
 * The columns that hold lists and nested objects are converted by Converters.
 */
@androidx.room.TypeConverters(Converters::class)
abstract class RoomAppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these DAO accessors. Each one gives access to the
     * table of one of the listed entities.
     */
    abstract fun categoryDao(): CategoryDao
    abstract fun liteCategoryDao(): LiteCategoryDao
    abstract fun liteAdDao(): LiteAdDao
    abstract fun cityDao(): CityDao
    abstract fun districtDao(): DistrictDao

    /**
     * Room's auto-migration refuses to drop a column unless it is declared here, so these six
     * lite_ad columns are confirmed as intentionally removed between versions 14 and 17.
     */
    @DeleteColumn.Entries(
        DeleteColumn(tableName = "lite_ad", columnName = "hasCarcheckReport"),
        DeleteColumn(tableName = "lite_ad", columnName = "newToOrderLabel"),
        DeleteColumn(tableName = "lite_ad", columnName = "newInStockLabel"),
        DeleteColumn(tableName = "lite_ad", columnName = "delivery"),
        DeleteColumn(tableName = "lite_ad", columnName = "imeiChecked"),
        DeleteColumn(tableName = "lite_ad", columnName = "hasOnlineViewing"),
    )
    /**
     * The body is empty because the annotations carry all the migration information; Room only
     * needs the class to exist and implement AutoMigrationSpec.
     */
    class AutoMigrationSpec_14_17 : AutoMigrationSpec

    companion object {
        /**
         * Passing applicationContext keeps the database from holding an Activity. Room opens the
         * file named "classified" and chains the registered migrations from the stored version up
         * to 22. With no destructive fallback configured, Room throws on open if no chain of
         * migrations reaches 22.
         */
        fun build(aContext: Context): RoomAppDatabase {
            return Room.databaseBuilder(
                aContext.applicationContext,
                RoomAppDatabase::class.java,
                "classified"
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_20_21,
                    MIGRATION_21_22,
                )
                .build()
        }

        /**
         * Adds three flag columns to category, then empties category and resets both caches so
         * categories are fetched again rather than kept with default values.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The changes are committed only if setTransactionSuccessful runs before
                // endTransaction; otherwise endTransaction rolls everything back.
                db.beginTransaction()

                listOf(
                    "is_delivery_rubric",
                    "is_virtual_tour_rubric",
                    "is_shop_delivery_rubric",
                )
                    .forEach { name ->
                        db.execSQL("ALTER TABLE category ADD COLUMN $name INTEGER NOT NULL DEFAULT (0)")
                    }

                // Rows that stayed would hold 0 in the new columns instead of values from the
                // server, so the table is emptied and refilled on the next load.
                db.execSQL("DELETE FROM category")
                // Evicts every cached HTTP response, so the refill cannot be served from the disk
                // cache.
                clearOkHttpUrlCache()
                // This call is repeated, unchanged, in every migration from 1→2 through 7→8.
                ServerTimeProvider.clearTreeTime(Application.instance)

                // The order matters: marking success first makes endTransaction commit instead of
                // roll back.
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Same pattern as 1→2 with a single new category flag.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN is_floor_plan_enable INTEGER NOT NULL DEFAULT (0)")

                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds two category flags, one statement each, then clears category and both caches.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()

                listOf(
                    "can_phone_hide",
                    "cloudinary_video_enabled",
                )
                    .forEach { name ->
                        db.execSQL("ALTER TABLE category ADD COLUMN $name INTEGER NOT NULL DEFAULT (0)")
                    }

                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds one category flag, then clears category and both caches.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()

                db.execSQL("ALTER TABLE category ADD COLUMN imei_check_enabled INTEGER NOT NULL DEFAULT (0)")

                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Creates the four tables used by the lite entities. No existing table is altered, so no
         * rows are deleted, but both caches are still cleared.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()

                // IF NOT EXISTS means an existing lite_category table is left as it is, not
                // replaced.
                db.execSQL("CREATE TABLE IF NOT EXISTS lite_category (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, `server_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // lite_ad is keyed by internalKey rather than id, so the same ad id can appear in
                // more than one row, each with a different internalKey.
                db.execSQL("CREATE TABLE IF NOT EXISTS lite_ad (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, `inTop` INTEGER NOT NULL, `inPremium` INTEGER NOT NULL, `allImages` TEXT NOT NULL, `inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, `cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, `phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, `raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, `creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, `cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, `imeiChecked` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, `whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, `hasOnlineViewing` INTEGER NOT NULL, `hasCarcheckReport` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `virtualTourLink` TEXT, `newInStockLabel` INTEGER NOT NULL, `newToOrderLabel` INTEGER NOT NULL, `isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, `internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, `top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, `newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, `user_phone` TEXT, `user_name` TEXT NOT NULL, `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, `user_verified` INTEGER NOT NULL, `user_accountType` TEXT, `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, `user_website` TEXT, `user_contactPhone` TEXT, `user_customFields` TEXT NOT NULL, PRIMARY KEY(`internalKey`))")
                // The name follows Room's index_<table>_<columns> pattern, which Room's schema
                // check expects for an index on (order, id).
                db.execSQL("CREATE INDEX index_lite_ad_order_id ON  lite_ad(`order`, id)")

                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `coordinates` TEXT, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Index on cities.serverOrder, named by the same Room convention.
                db.execSQL("CREATE INDEX index_cities_serverOrder ON  cities(serverOrder)")
                // districts gets no index here; its serverOrder column is added later by 13→14.
                db.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `codes` TEXT, `coordinates` TEXT, `cityId` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds one category flag, then clears category and both caches.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN exchange_possible INTEGER NOT NULL DEFAULT (0)")

                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds a flag to category and a nullable currency_id to lite_ad. Unlike earlier steps,
         * this one empties lite_ad instead of category.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()

                db.execSQL("ALTER TABLE category ADD COLUMN show_other_regions_adverts INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN currency_id INTEGER")

                db.execSQL("DELETE FROM lite_ad")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)

                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * From here on, steps use no explicit transaction and clear no data. The new nullable TEXT
         * column is NULL in existing rows.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN user_cardHeaderColour TEXT")
            }
        }

        /**
         * Existing categories get 0 in the new flag.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN panorama_enabled INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Adds a nullable column to lite_ad; existing rows read NULL.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN recombeeSource TEXT")
            }
        }

        /**
         * Adds a nullable column to lite_ad; existing rows read NULL.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN viewType TEXT")
            }
        }

        /**
         * Adds a nullable column to lite_ad; existing rows read NULL.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN attrsVisible TEXT")
            }
        }

        /**
         * NOT NULL with DEFAULT (0) gives every existing district an order of 0.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE districts ADD COLUMN serverOrder INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Adds a category flag with default 0 and a nullable labels column to lite_ad, in two
         * statements.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN collect_vins_enabled INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN labels TEXT")
            }
        }

        /**
         * Rebuilds lite_ad rather than using DROP COLUMN, which older SQLite versions lack: create
         * a copy table, copy rows, drop the old table, rename the copy and recreate the index. The
         * copy leaves out the six columns named in the auto-migration spec, as well as currency_id
         * and user_cardHeaderColour, so their values are not kept.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS temp_lite_ad (
                    `id` INTEGER NOT NULL,
                    `categoryId` INTEGER NOT NULL,
                    `title` TEXT NOT NULL,
                    `price` TEXT NOT NULL,
                    `startPrice` TEXT,
                    `priceDescription` TEXT NOT NULL,
                    `inTop` INTEGER NOT NULL,
                    `inPremium` INTEGER NOT NULL,
                    `allImages` TEXT NOT NULL,
                    `attrsVisible` TEXT,
                    `inFavorite` INTEGER NOT NULL,
                    `thumbUrl` TEXT,
                    `imgCount` INTEGER,
                    `cityId` INTEGER NOT NULL,
                    `templatedTitle` TEXT,
                    `freeStuff` INTEGER NOT NULL,
                    `phoneHide` INTEGER NOT NULL,
                    `districtIds` TEXT NOT NULL,
                    `raised` INTEGER,
                    `created` INTEGER NOT NULL,
                    `coordinates` TEXT,
                    `user_id` INTEGER NOT NULL,
                    `user_phone` TEXT,
                    `user_name` TEXT NOT NULL,
                    `user_joined` INTEGER NOT NULL,
                    `user_hasEmail` INTEGER NOT NULL,
                    `user_verified` INTEGER NOT NULL,
                    `user_accountType` TEXT,
                    `user_logo` TEXT,
                    `user_companyName` TEXT,
                    `user_legalName` TEXT,
                    `user_website` TEXT,
                    `user_contactPhone` TEXT,
                    `user_customFields` TEXT NOT NULL,
                    `creditType` TEXT,
                    `creditAttrs` TEXT,
                    `creditLink` TEXT,
                    `cloudinaryVideo` TEXT,
                    `flatplan` INTEGER NOT NULL,
                    `isCarcheck` INTEGER NOT NULL,
                    `whatsapp` TEXT,
                    `disallowChat` INTEGER NOT NULL,
                    `virtualTourLink` TEXT,
                    `isFromPrice` INTEGER NOT NULL,
                    `videoLink` TEXT,
                    `recombeeSource` TEXT,
                    `viewType` TEXT,
                    `labels` TEXT,
                    `internalKey` TEXT NOT NULL,
                    `listId` TEXT,
                    `order` INTEGER,
                    `top` INTEGER,
                    `premium` INTEGER,
                    `viewed` INTEGER,
                    `favorite` INTEGER,
                    `newAd` INTEGER,
                    `city` TEXT,
                    `districts` TEXT,
                    PRIMARY KEY(`internalKey`)
                )
                """.trimIndent())

                // INSERT … SELECT matches columns by position, so both lists must stay in the same
                // order. Every row keeps its internalKey, so the primary key stays unique.
                db.execSQL("""
                INSERT INTO temp_lite_ad (
                    `id`, `categoryId`, `title`, `price`, `startPrice`, `priceDescription`, `inTop`, `inPremium`,
                    `allImages`, `attrsVisible`, `inFavorite`, `thumbUrl`, `imgCount`, `cityId`, `templatedTitle`,
                    `freeStuff`, `phoneHide`, `districtIds`, `raised`, `created`, `coordinates`, `user_id`, `user_phone`,
                    `user_name`, `user_joined`, `user_hasEmail`, `user_verified`, `user_accountType`, `user_logo`,
                    `user_companyName`, `user_legalName`, `user_website`, `user_contactPhone`, `user_customFields`,
                    `creditType`, `creditAttrs`, `creditLink`, `cloudinaryVideo`, `flatplan`, `isCarcheck`, `whatsapp`,
                    `disallowChat`, `virtualTourLink`, `isFromPrice`, `videoLink`, `recombeeSource`, `viewType`, `labels`,
                    `internalKey`, `listId`, `order`, `top`, `premium`, `viewed`, `favorite`, `newAd`, `city`, `districts`
                )
                SELECT
                    `id`, `categoryId`, `title`, `price`, `startPrice`, `priceDescription`, `inTop`, `inPremium`,
                    `allImages`, `attrsVisible`, `inFavorite`, `thumbUrl`, `imgCount`, `cityId`, `templatedTitle`,
                    `freeStuff`, `phoneHide`, `districtIds`, `raised`, `created`, `coordinates`, `user_id`, `user_phone`,
                    `user_name`, `user_joined`, `user_hasEmail`, `user_verified`, `user_accountType`, `user_logo`,
                    `user_companyName`, `user_legalName`, `user_website`, `user_contactPhone`, `user_customFields`,
                    `creditType`, `creditAttrs`, `creditLink`, `cloudinaryVideo`, `flatplan`, `isCarcheck`, `whatsapp`,
                    `disallowChat`, `virtualTourLink`, `isFromPrice`, `videoLink`, `recombeeSource`, `viewType`, `labels`,
                    `internalKey`, `listId`, `order`, `top`, `premium`, `viewed`, `favorite`, `newAd`, `city`, `districts`
                FROM lite_ad
                """.trimIndent())

                // The old table is dropped before the rename because the name lite_ad must be free
                // for temp_lite_ad to take it.
                db.execSQL("DROP TABLE lite_ad")
                db.execSQL("ALTER TABLE temp_lite_ad RENAME TO lite_ad")
                // DROP TABLE also removed the old index, so it is recreated under the same
                // Room-style name on the renamed table.
                db.execSQL("CREATE INDEX index_lite_ad_order_id ON lite_ad(`order`, id)")
            }
        }

        /**
         * Existing categories get 0 in service_rubric.
         */
        private val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN service_rubric INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Nullable TEXT column, so existing ads read NULL for currency.
         */
        private val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN currency TEXT")
            }
        }

        /**
         * Opens an OkHttp Cache on the "okhttp" folder inside the app cache directory, sized by
         * Environment.CACHE_SIZE_BYTES. It then evicts every entry through the urls() iterator,
         * whose remove() evicts the response for the current URL. Only responses stored in that
         * folder are affected.
         */
        private fun clearOkHttpUrlCache() {
            val dir = Application.instance.cacheDir
            val cache = Cache(File(dir, "okhttp"), Environment.CACHE_SIZE_BYTES.toLong())
            val iterator: MutableIterator<String> = cache.urls()
            while (iterator.hasNext()) {
                // next() must be called before each remove(); the URL itself is not needed.
                iterator.next()
                iterator.remove()
            }
            // Releases the cache's files once every entry has been evicted.
            cache.close()
        }
    }
}

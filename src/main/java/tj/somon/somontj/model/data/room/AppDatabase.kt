/*
 * Defines the app's Room database, stored in a file named "classified", with DAO accessors for
 * categories, lite categories, lite ads, cities and districts, and the schema upgrades from
 * version 1 to 7. build creates the instance and registers six migrations, which Room chains when
 * it opens an older file. Five steps add NOT NULL integer columns to category and then wipe its
 * rows, while the 5→6 step creates four new tables instead. Every step also empties the OkHttp
 * disk cache and calls ServerTimeProvider.clearTreeTime(), all inside its own begin, success and
 * end transaction calls.
 */
package tj.somon.somontj.model.data.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import okhttp3.Cache
import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.DistrictDao
import tj.somon.somontj.utils.ServerTimeProvider

/**
 * Room generates the concrete subclass, so this class only declares the DAO getters and holds the
 * migration steps in its companion.
 */
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Uses the application context so the database does not keep an Activity alive. Room
         * chains the registered steps, so a file at version 3 opened with target 7 runs 3→4, 4→5,
         * 5→6 and 6→7 in that order; if no chain reaches the target, Room throws unless a fallback
         * is configured.
         */
        fun build(aContext: Context): AppDatabase {
            return Room
                    .databaseBuilder(aContext.applicationContext, AppDatabase::class.java, "classified")
                    .addMigrations(
                            MIGRATION_1_2, MIGRATION_2_3,
                            MIGRATION_3_4, MIGRATION_4_5,
                            MIGRATION_5_6, MIGRATION_6_7)
                    .build()
        }

        /**
         * Adds three integer columns to category and clears the table, so rows are fetched again
         * with real values rather than the defaults.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()

                listOf("is_delivery_rubric", "is_virtual_tour_rubric", "is_shop_delivery_rubric").forEach {
                    // SQLite refuses ALTER TABLE ADD COLUMN with NOT NULL unless a non-null
                    // default is given, so DEFAULT (0) is required; existing rows would read 0.
                    database.execSQL("ALTER TABLE category ADD COLUMN $it INTEGER NOT NULL DEFAULT (0)")
                }
                // Empties category after the columns are added, so no row survives with guessed
                // zero values in the new flags.
                database.execSQL("DELETE FROM category")

                // Cleared together with the rows, presumably so a refill cannot be answered from
                // an HTTP response cached before the new columns existed.
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()

                // Marks the work for commit; endTransaction without this call would roll back
                // every statement above.
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Same pattern as 1→2 for a single new column, is_floor_plan_enable.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()

                database.execSQL("ALTER TABLE category ADD COLUMN is_floor_plan_enable INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("DELETE FROM category")

                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()

                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Adds two integer columns in one loop, then clears category and the caches as the other
         * column steps do.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()

                listOf("can_phone_hide", "cloudinary_video_enabled").forEach {
                    database.execSQL("ALTER TABLE category ADD COLUMN $it INTEGER NOT NULL DEFAULT (0)")
                }

                database.execSQL("DELETE FROM category")

                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()

                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Single-column step for imei_check_enabled, same order as the others: alter, delete rows,
         * clear caches, commit.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                database.execSQL("ALTER TABLE category ADD COLUMN imei_check_enabled INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Only creates new tables and leaves category untouched; each CREATE uses IF NOT EXISTS,
         * so a table already present is kept as is. Room validates the resulting schema against
         * its entities afterwards, so column names, types and nullability here have to match them
         * exactly.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()

                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS lite_category "
                                + "(`id` INTEGER NOT NULL, "
                                + "`name` TEXT NOT NULL, "
                                + "`imageUrl` TEXT, "
                                + "`imageRes` INTEGER, "
                                + "`server_order` INTEGER NOT NULL, "
                                + "PRIMARY KEY(`id`))")

                // The primary key is internalKey rather than id, so the same ad id can be stored
                // in several rows as long as their internalKey values differ.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS lite_ad "
                                + "(`id` INTEGER NOT NULL, "
                                + "`categoryId` INTEGER NOT NULL, "
                                + "`title` TEXT NOT NULL, "
                                + "`price` TEXT NOT NULL, "
                                + "`startPrice` TEXT, "
                                + "`priceDescription` TEXT NOT NULL, "
                                + "`inTop` INTEGER NOT NULL, "
                                + "`inPremium` INTEGER NOT NULL, "
                                + "`allImages` TEXT NOT NULL, "
                                + "`inFavorite` INTEGER NOT NULL, "
                                + "`thumbUrl` TEXT, "
                                + "`imgCount` INTEGER, "
                                + "`cityId` INTEGER NOT NULL, "
                                + "`templatedTitle` TEXT, "
                                + "`freeStuff` INTEGER NOT NULL, "
                                + "`phoneHide` INTEGER NOT NULL, "
                                + "`districtIds` TEXT NOT NULL, "
                                + "`raised` INTEGER, "
                                + "`created` INTEGER NOT NULL, "
                                + "`coordinates` TEXT, "
                                + "`creditType` TEXT, "
                                + "`creditAttrs` TEXT, "
                                + "`creditLink` TEXT, "
                                + "`cloudinaryVideo` TEXT, "
                                + "`flatplan` INTEGER NOT NULL, "
                                + "`imeiChecked` INTEGER NOT NULL, "
                                + "`isCarcheck` INTEGER NOT NULL, "
                                + "`whatsapp` TEXT, "
                                + "`disallowChat` INTEGER NOT NULL, "
                                + "`hasOnlineViewing` INTEGER NOT NULL, "
                                + "`hasCarcheckReport` INTEGER NOT NULL, "
                                + "`delivery` INTEGER NOT NULL, "
                                + "`virtualTourLink` TEXT, "
                                + "`newInStockLabel` INTEGER NOT NULL, "
                                + "`newToOrderLabel` INTEGER NOT NULL, "
                                + "`isFromPrice` INTEGER NOT NULL, "
                                + "`videoLink` TEXT, "
                                + "`internalKey` TEXT NOT NULL, "
                                + "`listId` TEXT, "
                                + "`order` INTEGER, "
                                + "`top` INTEGER, "
                                + "`premium` INTEGER, "
                                + "`viewed` INTEGER, "
                                + "`favorite` INTEGER, "
                                + "`newAd` INTEGER, "
                                + "`city` TEXT, "
                                + "`districts` TEXT, "
                                + "`user_id` INTEGER NOT NULL, "
                                + "`user_phone` TEXT, "
                                + "`user_name` TEXT NOT NULL, "
                                + "`user_joined` INTEGER NOT NULL, "
                                + "`user_hasEmail` INTEGER NOT NULL, "
                                + "`user_verified` INTEGER NOT NULL, "
                                + "`user_accountType` TEXT, "
                                + "`user_logo` TEXT, "
                                + "`user_companyName` TEXT, "
                                + "`user_legalName` TEXT, "
                                + "`user_website` TEXT, "
                                + "`user_contactPhone` TEXT, "
                                + "`user_customFields` TEXT NOT NULL, "
                                + "PRIMARY KEY(`internalKey`))")

                // order is an SQL keyword and must stay backticked; the index name follows Room's
                // index_<table>_<columns> pattern, which schema validation compares against.
                database.execSQL("CREATE INDEX index_lite_ad_order_id ON  lite_ad(`order`, id)")

                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `cities` "
                                + "(`id` INTEGER NOT NULL, "
                                + "`name` TEXT NOT NULL, "
                                + "`slug` TEXT NOT NULL, "
                                + "`coordinates` TEXT, "
                                + "`serverOrder` INTEGER NOT NULL, "
                                + "PRIMARY KEY(`id`))")
                // Index on serverOrder, following the same naming pattern, so schema validation
                // finds the name it expects.
                database.execSQL("CREATE INDEX index_cities_serverOrder ON  cities(serverOrder)")

                // districts refers to its city through cityId, but this statement declares no
                // foreign key and no index on it.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `districts` "
                                + "(`id` INTEGER NOT NULL, "
                                + "`name` TEXT NOT NULL, "
                                + "`slug` TEXT NOT NULL, "
                                + "`codes` TEXT, "
                                + "`coordinates` TEXT, "
                                + "`cityId` INTEGER NOT NULL, "
                                + "PRIMARY KEY(`id`))")

                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()

                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Adds exchange_possible, then clears category and the caches like the other column steps.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                database.execSQL("ALTER TABLE category ADD COLUMN exchange_possible INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime()
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        // Removes every cached response from the OkHttp disk cache
        @Suppress("DEPRECATION")
        private fun clearOkHttpUrlCache() {
            // Opens a separate Cache over the "okhttp" folder in the app cache directory and
            // closes it through use. The iterator's remove() deletes the entry for the URL most
            // recently returned by next(), which is why next() is called before each remove().
            Cache(File(Application.instance.cacheDir, "okhttp"), Environment.CACHE_SIZE_BYTES.toLong()).use { cache ->
                cache.urls().apply { while (hasNext()) next().also { remove() } }
            }
        }
    }

    /**
     * Room supplies the implementations of these getters; callers reach each table only through
     * the DAO returned here.
     */
    abstract fun categoryDao(): CategoryDao
    abstract fun liteCategoryDao(): LiteCategoryDao
    abstract fun liteAdDao(): LiteAdDao
    abstract fun districtDao(): DistrictDao
    abstract fun cityDao(): CityDao
}

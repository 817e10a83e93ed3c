/*
 * Migrates the Room database from version 14 to 17 in one step. It adds a `collect_vins_enabled`
 * flag to `category` and rebuilds `lite_ad` by copying its rows into a new table with
 * `internalKey` as the primary key. It then swaps the new table in, recreates its index and hands
 * the connection to the spec's post-migrate hook. The SQL statements must run in the order
 * written.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class RoomAppDatabase_AutoMigration_14_17_Impl : Migration {
  /**
   * The spec's `onPostMigrate` runs once, after every schema statement has finished.
   */
  private val callback: AutoMigrationSpec = RoomAppDatabase.AutoMigrationSpec_14_17()

  /**
   * Room selects this migration only when the stored version is 14 and the target is 17.
   */
  public constructor() : super(14, 17)

  public override fun migrate(connection: SQLiteConnection) {
    // `NOT NULL` on a column added to an existing table needs a default, so every existing
    // `category` row gets false.
    connection.execSQL("ALTER TABLE `category` ADD COLUMN `collect_vins_enabled` INTEGER NOT NULL DEFAULT false")
    // `internalKey` is the primary key here, so if two old rows share an `internalKey` the copy
    // below fails with a constraint error.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_lite_ad` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `currency_id` INTEGER, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, `inTop` INTEGER, `inPremium` INTEGER, `allImages` TEXT NOT NULL, `attrsVisible` TEXT, `inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, `cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, `phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, `raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, `creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, `cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, `whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, `virtualTourLink` TEXT, `isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, `recombeeSource` TEXT, `viewType` TEXT, `labels` TEXT, `internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, `top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, `newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, `user_phone` TEXT, `user_name` TEXT NOT NULL, `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, `user_verified` INTEGER NOT NULL, `user_accountType` TEXT, `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, `user_website` TEXT, `user_contactPhone` TEXT, `user_customFields` TEXT NOT NULL, `user_cardHeaderColour` TEXT, PRIMARY KEY(`internalKey`))")
    // `labels` is left out of the column list, so every copied row gets NULL there. The nullable
    // `TEXT` column allows this.
    connection.execSQL("INSERT INTO `_new_lite_ad` (`id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour`) SELECT `id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour` FROM `lite_ad`")
    // The old table is dropped only after the copy, so no rows are lost. Dropping it also removes
    // its indexes.
    connection.execSQL("DROP TABLE `lite_ad`")
    // The rename gives the rebuilt table the name the rest of the code queries.
    connection.execSQL("ALTER TABLE `_new_lite_ad` RENAME TO `lite_ad`")
    // The index is created after the rename so it belongs to the final `lite_ad`. The old index
    // went away with the dropped table.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lite_ad_order_id` ON `lite_ad` (`order`, `id`)")
    callback.onPostMigrate(connection)
  }
}

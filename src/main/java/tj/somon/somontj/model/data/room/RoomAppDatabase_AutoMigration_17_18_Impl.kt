/*
 * Moves the database from 17 to 18 by adding two nullable columns to `lite_ad`.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class RoomAppDatabase_AutoMigration_17_18_Impl : Migration {
  public constructor() : super(17, 18)

  public override fun migrate(connection: SQLiteConnection) {
    // Existing rows get NULL in both new columns, and no data is copied.
    connection.execSQL("ALTER TABLE `lite_ad` ADD COLUMN `user_emongolia_isEmongoliaVerify` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `lite_ad` ADD COLUMN `user_emongolia_verificationMessage` TEXT DEFAULT NULL")
  }
}

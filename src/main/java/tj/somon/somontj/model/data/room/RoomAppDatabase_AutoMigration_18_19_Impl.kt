/*
 * Moves the database from 18 to 19 by adding a nullable `logo` column to `category`. Existing rows
 * get NULL there.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class RoomAppDatabase_AutoMigration_18_19_Impl : Migration {
  public constructor() : super(18, 19)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `category` ADD COLUMN `logo` TEXT DEFAULT NULL")
  }
}

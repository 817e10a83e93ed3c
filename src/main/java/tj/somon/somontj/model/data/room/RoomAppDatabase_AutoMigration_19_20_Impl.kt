/*
 * Moves the database from version 19 to 20.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class RoomAppDatabase_AutoMigration_19_20_Impl : Migration {
  public constructor() : super(19, 20)

  /**
   * No SQL runs here, yet the stored version still changes from 19 to 20.
   */
  public override fun migrate(connection: SQLiteConnection) {
  }
}

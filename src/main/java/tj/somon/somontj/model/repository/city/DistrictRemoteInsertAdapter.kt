/*
 * Writes a DistrictRemote as one INSERT OR REPLACE into districts, binding all seven fields by
 * 1-based position and replacing any conflicting row. The column order matches the district SELECT
 * in CityDao_Impl, which reads the same columns back by indexes 0 to 6.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.DistrictRemote

internal class DistrictRemoteInsertAdapter : EntityInsertAdapter<DistrictRemote>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `districts` (`id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DistrictRemote) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.slug)
    // codes and coordinates are stored as text from Converters, or as NULL when the conversion
    // returns null.
    val _tmpCodes: String? = Converters.fromIntList(entity.codes)
    if (_tmpCodes == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCodes)
    }
    val _tmpCoordinates: String? = Converters.fromCoordinates(entity.coordinates)
    if (_tmpCoordinates == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCoordinates)
    }
    statement.bindLong(6, entity.cityId.toLong())
    statement.bindLong(7, entity.serverOrder.toLong())
  }
}

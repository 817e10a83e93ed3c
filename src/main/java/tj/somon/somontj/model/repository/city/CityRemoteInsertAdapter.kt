/*
 * Writes a CityRemote as one INSERT OR REPLACE into cities, binding its five fields in column
 * order; insertCity in CityDao_Impl runs it. A conflicting existing row is replaced instead of
 * causing a failure.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.CityRemote

internal class CityRemoteInsertAdapter : EntityInsertAdapter<CityRemote>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `cities` (`id`,`name`,`slug`,`coordinates`,`serverOrder`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CityRemote) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.slug)
    // Coordinates are converted to text by Converters, and a null result is stored as SQL NULL.
    val _tmpCoordinates: String? = Converters.fromCoordinates(entity.coordinates)
    if (_tmpCoordinates == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCoordinates)
    }
    statement.bindLong(5, entity.serverOrder.toLong())
  }
}

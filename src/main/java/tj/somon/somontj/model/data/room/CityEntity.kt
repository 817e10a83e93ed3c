/*
 * Pairs one server city record with its district records in a single value.
 */
package tj.somon.somontj.model.data.room

import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

data class CityEntity(
    val city: CityRemote,
    val districts: List<DistrictRemote>
)

package tj.somon.somontj.model.repository.city

import tj.somon.somontj.model.City
import tj.somon.somontj.model.District

/**
 * Cities and districts from the local cache, loaded from the server when missing.
 */
interface CityRepository {

    suspend fun cityById(id: Int): City?

    suspend fun districtsById(ids: List<Int>): List<District>

    suspend fun districtById(id: Int): District?
}

/*
 * Serves cities and districts from the local store, refilling the city cache from the server only
 * when a requested city is absent. Districts are only read locally here and mapped to domain
 * objects.
 */
package tj.somon.somontj.model.repository.city

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.data.server.response.DistrictRemote
import javax.inject.Inject

class CityRepositoryImpl @Inject constructor(
    private val localRepository: LocalCityRepository,
    private val remoteRepository: RemoteCityRepository
) : CityRepository {

    override suspend fun cityById(id: Int): City? {
        var entity = localRepository.cityById(id)
        // Not cached yet: fetch the cities from the server and look again
        if (entity == null) {
            loadCities()
            entity = localRepository.cityById(id)
        }
        // Yields null when the second lookup still finds nothing.
        return entity?.city?.toDomain()
    }

    override suspend fun districtsById(ids: List<Int>): List<District> {
        return localRepository.districtsById(ids).map(DistrictRemote::toDomain)
    }

    override suspend fun districtById(id: Int): District? {
        // A one-element list goes through the same query; an unknown id gives an empty list and so
        // null.
        return localRepository.districtsById(listOf(id)).map(DistrictRemote::toDomain).firstOrNull()
    }

    private suspend fun loadCities() {
        val response = remoteRepository.cities()
        // blockingAwait holds the thread until the save completes, so the retry in cityById can
        // see the saved rows.
        localRepository.saveCities(response.results).blockingAwait()
    }
}

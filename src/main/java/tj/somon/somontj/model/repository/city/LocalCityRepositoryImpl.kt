/*
 * Implements that storage over city and district DAOs, plus a Realm path for the same data. Reads
 * pass straight to the DAOs; some suspend variants switch to the IO dispatcher and others stay on
 * the caller's context. Both save methods wipe the existing cities and districts before writing
 * the new list, and they record each item's position as its order.
 */
package tj.somon.somontj.model.repository.city

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.realm.SafeRealm
import javax.inject.Inject

class LocalCityRepositoryImpl @Inject constructor(
        private val cityDao: CityDao,
        private val districtDao: DistrictDao
) : LocalCityRepository {

    @Deprecated("")
    override fun getCity(id: Int): Maybe<CityEntity> {
        return cityDao.getCity(id)
    }

    override suspend fun getCityAsync(id: Int): CityEntity? {
        // Moves the DAO call onto the IO dispatcher, whereas cityById below calls its DAO without
        // switching.
        return withContext(Dispatchers.IO) {
            cityDao.getCitySuspend(id)
        }
    }

    override fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Single<List<CityEntity>> {
        // An empty Maybe from the DAO would make toSingle fail with NoSuchElementException, so an
        // empty list is emitted in its place.
        return cityDao.getCitiesWithOutExecuted(excludedCityIds)
                .switchIfEmpty(Maybe.fromCallable { listOf() })
                .toSingle()
    }

    override fun getCities(ids: List<Int>): Single<List<CityEntity>> {
        return cityDao.getCities(ids)
                .switchIfEmpty(Maybe.fromCallable { listOf() })
                .toSingle()
    }

    @Deprecated("")
    override fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>> {
        return districtDao.getDistricts(ids)
    }

    override suspend fun getDistrictsWithCoroutines(ids: List<Int>): List<DistrictRemote> {
        return withContext(Dispatchers.IO) {
            districtDao.getDistrictsSuspend(ids)
        }
    }

    override fun saveCities(cities: List<CityRemote>): Completable {
        // The city and district deletes finish before any insert starts, and the callable runs
        // only on subscription. Each city's serverOrder is its list index, and each district gets
        // its parent's id and its own index. For example, with cities [A, B] where B has districts
        // [x, y], y ends up with cityId = B.id and serverOrder 1. The input objects are changed in
        // place.
        return cityDao.deleteAll()
                .andThen(districtDao.deleteAll())
                .andThen(Completable.fromCallable {
                    cities.forEachIndexed { index, cityRemote ->
                        cityRemote.serverOrder = index
                        cityDao.insertCity(cityRemote)
                        cityRemote.districts?.forEachIndexed { i, districtRemote ->
                            districtRemote.cityId = cityRemote.id
                            districtRemote.serverOrder = i
                        }
                        cityRemote.districts?.let { districtDao.insertDistricts(it) }
                    }
                })
    }

    override fun saveCitiesInRealm(cities: List<CityRemote>): Completable {
        // Works inside one Realm transaction: all City and District objects are removed, then each
        // city is mapped to a domain object with its index and copied in before the commit.
        return Completable.fromCallable {
            val realm = SafeRealm.get().realm()
            realm.beginTransaction()
            realm.where(City::class.java).findAll().deleteAllFromRealm()
            realm.where(District::class.java).findAll().deleteAllFromRealm()
            realm.copyToRealm(cities.mapIndexed { index, cityRemote -> cityRemote.toDomain(index) })
            realm.commitTransaction()
        }
    }

    override suspend fun cityById(id: Int): CityEntity? {
        return cityDao.cityById(id)
    }

    override suspend fun districtsById(ids: List<Int>): List<DistrictRemote> {
        return districtDao.districtsById(ids)
    }
}

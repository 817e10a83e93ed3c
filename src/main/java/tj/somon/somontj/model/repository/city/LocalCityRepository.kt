/*
 * Declares local storage for cities and their districts, with reads offered both as RxJava streams
 * and as suspend functions. Saving replaces whatever is stored with a list of remote city objects.
 */
package tj.somon.somontj.model.repository.city

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

interface LocalCityRepository {
    @Deprecated("")
    fun getCity(id: Int): Maybe<CityEntity>
    suspend fun getCityAsync(id: Int): CityEntity?
    fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Single<List<CityEntity>>
    fun getCities(ids: List<Int>): Single<List<CityEntity>>
    fun saveCities(cities: List<CityRemote>): Completable


    /**
     * Writes to Realm rather than to the DAO tables that saveCities fills.
     */
    fun saveCitiesInRealm(cities: List<CityRemote>): Completable

    @Deprecated("")
    fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>>
    suspend fun getDistrictsWithCoroutines(ids: List<Int>): List<DistrictRemote>

    suspend fun cityById(id: Int): CityEntity?
    suspend fun districtsById(ids: List<Int>): List<DistrictRemote>
}

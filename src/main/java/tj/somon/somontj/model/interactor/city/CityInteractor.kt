/*
 * Serves city and district data to the app from a local store and refreshes it from the server.
 * loadCities checks a saved timestamp, and only when it is stale does it fetch remotely with
 * retries. It then writes the result to the local repository and then to Realm, and saves the
 * timestamp afterwards. Read methods load city entities locally, attach their districts and
 * convert them to domain City objects. getCitiesWithDistricts fans out over a map of city id to
 * district ids and combines each city with its districts.
 */
package tj.somon.somontj.model.interactor.city

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.repository.city.LocalCityRepository
import tj.somon.somontj.model.repository.city.RemoteCityRepository
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.CollectionResponse
import tj.somon.somontj.utils.RxUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CityInteractor @Inject constructor(
    private val localRepository: LocalCityRepository,
    private val remoteRepository: RemoteCityRepository,
    private val prefManager: PrefManager,
    schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    // Cities are reloaded from the server at most once every six hours
    fun loadCities(): Completable = Single.fromCallable {
            // Example: if the last saved update was 7 hours ago, 7h is not below 6h, so this is
            // false and a remote reload happens.
            System.currentTimeMillis() - prefManager.getCitiesUpdateTime() < TimeUnit.HOURS.toMillis(6)
        }
        .flatMapCompletable { isUpToDate ->
            if (isUpToDate) {
                Completable.complete()
            } else {
                // The retry policy comes from RxUtils.retryCount with 10 and 100 ms. take(2)
                // limits saving to the first two emissions. The timestamp is written only after
                // every save completes, so a failed load or save leaves it unchanged and the next
                // call tries again.
                remoteRepository.loadCities()
                    .retryWhen { RxUtils.retryCount(it, 10, 100, TimeUnit.MILLISECONDS) }
                    .take(2)
                    .flatMapCompletable { saveCitiesCompletable(it) }
                    .doOnComplete { prefManager.saveCitiesUpdateTime() }
            }
        }
        .applySchedulers()

    /**
     * andThen starts the Realm save only after the first save completes. Because of observeOn(ui),
     * that completion, and so the Realm subscription, happens on the UI scheduler.
     */
    private fun saveCitiesCompletable(it: CollectionResponse<CityRemote>): Completable {
        return localRepository.saveCities(it.results)
            .observeOn(schedulers.ui())
            .andThen(localRepository.saveCitiesInRealm(it.results))
    }

    /**
     * The map runs only if the Maybe emits a city, so an empty result stays empty.
     */
    fun getCity(id: Int): Maybe<City> =
        localRepository.getCity(id)
            .map { it.toDomainByDistricts() }
            .applySchedulers()

    fun getCitiesByIds(ids: List<Int>): Single<List<City>> =
        localRepository.getCities(ids)
            .toDomainByDistricts()
            .applySchedulers()

    fun getCities(excludedCityIds: List<Int>): Single<List<City>> =
        localRepository.getCitiesWithOutExecuted(excludedCityIds)
            .toDomainByDistricts()
            .applySchedulers()

    /**
     * The domain conversion comes after applySchedulers here, not before it as in the city methods
     * above.
     */
    fun getDistricts(ids: List<Int>): Single<List<District>> =
        localRepository.getDistricts(ids)
            .applySchedulers()
            .map { districts -> districts.map(DistrictRemote::toDomain) }

    /**
     * Example: {5 to [1, 2]} gives city 5 paired with districts 1 and 2. Any district whose id is
     * -1 is dropped. flatMap can interleave the inner streams, so pairs arrive in no fixed order.
     * An empty map gives an empty result.
     */
    fun getCitiesWithDistricts(
        idsMap: Map<Int, Collection<Int>>
    ): Single<Map<City, @JvmSuppressWildcards List<District>>> = Observable.just(idsMap.entries)
        .flatMapIterable { it }
        .flatMap { getCityPairObservable(it) }
        .toList()
        .map { pairs ->
            pairs.associate { pair ->
                pair.first to pair.second.filter { it.id != -1 }
            }
        }
        .applySchedulers()

    private fun getCityPairObservable(
        entry: Map.Entry<Int, Collection<Int>>
    ): Observable<Pair<City, @JvmSuppressWildcards List<District>>> {
        // If city lookup finds nothing, this stream is empty, combineLatest never emits, and this
        // entry is missing from the final map.
        val cityObservable = getCity(entry.key).toObservable()
        // The ids are copied into an ArrayList because getDistricts takes a List and the entry
        // holds a Collection.
        val districtsObservable = getDistricts(ArrayList(entry.value)).toObservable()
        return Observable.combineLatest(
            cityObservable, districtsObservable
        ) { city, districts -> city to districts }
    }

    fun geoPointName(point: LatLng): Single<List<CityRemote>> =
        remoteRepository.geoPointName(point)
            .applySchedulers()

    /**
     * Suspend variant of geoPointName; no scheduler is applied here, so threading is left to the
     * repository and the caller.
     */
    suspend fun gPointName(point: LatLng): List<CityRemote> = remoteRepository.gPointName(point)

    private fun Single<List<CityEntity>>.toDomainByDistricts() =
        map { list -> list.map { it.toDomainByDistricts() } }

    private fun CityEntity.toDomainByDistricts(): City {
        // The entity's districts are copied onto its city before conversion, so the domain City
        // carries them.
        return city.copy(districts = districts).toDomain()
    }
}

/*
 * Fetches cities from the API, using an endpoint that includes districts when any second-geo-level
 * build flag is on. It also looks up the cities at a map point. Each call comes in an RxJava form
 * and a suspend form.
 */
package tj.somon.somontj.model.repository.city

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.CollectionResponse

class RemoteCityRepository @Inject constructor(private val api: ApiService) {

    /**
     * True if any of the four build flags is set.
     */
    private fun hasDistricts() =
            BuildConfig.VIEW_SECOND_GEO_LEVEL ||
                    BuildConfig.START_SECOND_GEO_LEVEL ||
                    BuildConfig.FILTER_SECOND_GEO_LEVEL ||
                    BuildConfig.CREATE_AD_SECOND_GEO_LEVEL

    fun loadCities(): Observable<CollectionResponse<CityRemote>> {
        return if (hasDistricts()) {
            api.requestCityWithDistricts()
        } else {
            // Wraps the plain list so both branches return the same type, with the list's size as
            // the count and null in the second field.
            api.getAllCities().map { CollectionResponse(it.size, null, it) }
        }
    }

    fun geoPointName(point: LatLng): Single<List<CityRemote>> {
        return api.pointName(point.latitude, point.longitude)
    }

    suspend fun gPointName(point: LatLng): List<CityRemote> {
        return api.geoPointName(point.latitude, point.longitude)
    }

    suspend fun cities(): CollectionResponse<CityRemote> {
        return if (hasDistricts()) {
            api.citiesWithDistricts()
        } else {
            val list = api.allCities()
            CollectionResponse(list.size, null, list)
        }
    }
}

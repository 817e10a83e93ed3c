package tj.somon.somontj.domain.advert.repository

import com.google.common.collect.HashMultimap
import com.google.common.collect.Multimap
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import retrofit2.Response
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.interactor.ads.PageInfo
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.utils.WrappedMultiMap

class RemoteLiteAdsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : RemoteLiteAdsRepository {

    /**
     * Emits the number read from the "count" response header. The body is Void, so the header is
     * the only source of the value.
     */
    fun advertCount(filter: AdFilter): Single<Int> {
        return apiService.countAdverts(createQueryMap(filter)).map { response: Response<Void> ->
            if (response.isSuccessful) {
                val headers = response.headers()
                try {
                    // A missing header becomes the string "null", which fails toInt like any
                    // non-numeric text. For example, "42" gives 42, but an absent header leads to
                    // the exception below.
                    return@map headers["count"].toString().toInt()
                } catch (e: NumberFormatException) {
                }
            }
            // Reached on a non-success status or an unparsable header, so the Single errors
            // instead of emitting a default such as 0.
            throw Exception("server error")
        }
    }

    /**
     * Suspend form of advertCount with the same header parsing. Failures are thrown to the calling
     * coroutine rather than delivered through a Single.
     */
    suspend fun advCount(filter: AdFilter): Int {
        val response = apiService.advertsCount(createQueryMap(filter))
        if (response.isSuccessful) {
            val headers = response.headers()
            try {
                return headers["count"].toString().toInt()
            } catch (e: NumberFormatException) {
            }
        }
        throw Exception("server error")
    }

    fun customGallery(): Single<List<CustomGallery>> = apiService.customGallery().map { list -> list.map { it.toDomain() } }

    fun recommendations(): Single<List<Recommendation>> = apiService.recommendations().map { list -> list.map { it.toDomain() } }

    /**
     * Fetches one listing page. When the next-page link is used, the filter and the other pageInfo
     * fields play no part in the request.
     */
    fun allTypeAdverts(filter: AdFilter, pageInfo: PageInfo): Single<AllTypeLiteAdsPage> {
        // A non-empty next page link takes precedence over the filter query
        if (pageInfo.nextPage.isNotEmpty()) {
            return apiService.allTypeAdverts("items/listing/" + pageInfo.nextPage)
        }
        return apiService.allTypeAdverts(createQueryMap(filter, pageInfo))
    }

    companion object {

        private const val MODE = "mode"

        /**
         * Converts the filter into query parameters. A null pageInfo, as in the count calls,
         * leaves out c, page_size and page.
         */
        fun createQueryMap(filter: AdFilter, pageInfo: PageInfo? = null): Map<String, String> {

            // A HashMultimap keeps several values per key but drops a repeated identical key-value
            // pair.
            val map: Multimap<String, String> = HashMultimap.create()

            var cityIDs: ArrayList<Int>? = ArrayList()
            var districtIDs: ArrayList<Int>? = ArrayList()
            if (filter.cities != null) {
                for (city in filter.cities) {
                    // A city without districts is sent by its id; otherwise only its district ids
                    // are sent. For example, city 5 with no districts and city 7 with districts
                    // [12, 13] give cities=5 and city_districts=12,13.
                    if ((city.districts).isEmpty()) {
                        cityIDs?.add(city.cityId)
                    } else {
                        districtIDs?.addAll(city.districts.toList())
                    }
                }
            }

            if (filter.locationFilter.isNotEmpty()) {
                val ids = filter.locationFilter.selectedLocationFilters.map { it.id }
                map.put("location", ids.joinToString(","))
            }

            // Prices of zero or below count as unset, so no bound is sent for them.
            val minPrice = filter.minPrice?.takeIf { it > BigDecimal.ZERO }
            val maxPrice = filter.maxPrice?.takeIf { it > BigDecimal.ZERO }
            val onlyExchange = if (filter.isOnlyExchange) "1" else "0"
            val mapRegion = filter.mapRegion

            // A category of -1 sends no rubric.
            if (filter.category != -1) {
                map.put("rubric", filter.category.toString())
            }

            if (cityIDs?.isNotEmpty() == true) {
                map.put("cities", cityIDs.joinToString(","))
            }

            if (districtIDs?.isNotEmpty() == true) {
                map.put("city_districts", districtIDs.joinToString(","))
            }

            map.put("ordering", filter.order)
            if (minPrice != null) {
                map.put("price_min", minPrice.toPlainString())
            }

            if (maxPrice != null) {
                map.put("price_max", maxPrice.toPlainString())
            }

            if (filter.searchString != null) {
                map.put("q", filter.searchString)
            }

            map.put("only_exchange", onlyExchange)
            // other_regions=1 is sent only when there is no map region. A map region sets it to 0
            // below.
            if (filter.isOtherRegion && mapRegion == null) {
                map.put("other_regions", "1")
            }

            // Defaults mode to light unless the filter's own parameters supply a mode, so only one
            // mode value is sent.
            if (!filter.queryParams.keys().contains(MODE)) {
                map.put(MODE, "light")
            }

            if (filter.location != null) {
                map.put("lat", filter.location!!.latitude.toString())
                map.put("lng", filter.location!!.longitude.toString())
                map.put("radius", filter.location!!.radius.toString())
            }

            if (filter.mapPolygon != null) {
                map.put("polygon", filter.mapPolygon!!.polygon)
            }

            if (mapRegion != null) {
                if (mapRegion.southWestLatitude != null) {
                    map.put("sw_lat", mapRegion.southWestLatitude!!.toString())
                }

                if (mapRegion.southWestLongitude != null) {
                    map.put("sw_lon", mapRegion.southWestLongitude!!.toString())
                }

                if (mapRegion.northEastLatitude != null) {
                    map.put("ne_lat", mapRegion.northEastLatitude!!.toString())
                }

                if (mapRegion.northEastLongitude != null) {
                    map.put("ne_lon", mapRegion.northEastLongitude!!.toString())
                }

                map.put("other_regions", "0")
            }

            if (pageInfo != null) {
                if (pageInfo.loadedItemsCount != null) {
                    map.put("c", pageInfo.loadedItemsCount!!.toString())
                }
            }

            // no_limit=1 is sent with or without paging.
            map.put("no_limit", "1")

            if (pageInfo != null) {
                map.put("page_size", pageInfo.pageSize.toString())
            }

            if (pageInfo != null) {
                if (pageInfo.page != null) {
                    map.put("page", pageInfo.page!!.toString())
                }
            }

            // Custom parameters go in last. A key already set here, such as ordering, gains an
            // extra value rather than being replaced.
            for ((key, value) in filter.queryParams.entries()) {
                map.put(key, value)
            }
            return WrappedMultiMap(map)
        }
    }
}

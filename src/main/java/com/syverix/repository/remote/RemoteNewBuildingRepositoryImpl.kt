/*
 * Implements the remote new-building repository by passing each call straight to the
 * static-version API service. Only the two filtered listing calls do extra work. Both turn a
 * ListingFilter into a flat string query map through buildFilterParams. The paged list can add a
 * developer id, and the map view can add the visible map bounds.
 */
package com.syverix.repository.remote

import android.content.res.AssetManager
import com.google.gson.Gson
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.domain.ListingFilter
import com.syverix.network.api.StaticVersionApiService
import io.reactivex.Single
import tj.somon.somontj.ui.filter.MapRegion
import javax.inject.Inject

class RemoteNewBuildingRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService,
    private val assets: AssetManager,
    private val gson: Gson,
) : RemoteNewBuildingRepository {

    override fun getNewBuildings(
        filter: ListingFilter,
        developerId: Long?,
    ): Single<NewBuildingPageRemote> {
        // developerId is passed by name so that mapRegion keeps its null default. A null
        // developerId adds no developer key.
        val params = buildFilterParams(filter, developerId = developerId)
        return apiService.getNewBuildings(params)
    }

    override fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPageRemote> {
        // The caller's fragment is appended verbatim to the fixed list path, with no encoding and
        // no filter parameters added here.
        return apiService.getNewBuildingsByUrl("v2/realestate/new_buildings/list/${nextPage}")
    }

    override fun getNewBuildingCard(slug: String): Single<NewBuildingCardRemote> {
        return apiService.getNewBuildingCard(slug)
    }

    override fun sendNewBuildingStatistic(slug: String): Single<Unit> {
        return apiService.sendNewBuildingStatistic(slug)
    }

    override fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCardRemote> {
        return apiService.getRealEstateStatisticCard(advertId)
    }

    override fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCardRemote> {
        return apiService.getRealEstateSimilarDealCard(advertId)
    }

    override fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlockRemote>> {
        return apiService.getDeveloperCard(developerId)
    }

    override suspend fun getMapNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion?,
    ): NewBuildingPageRemote {
        // No developer id is passed here, so map results are narrowed only by the listing filter
        // and the visible bounds.
        val params = buildFilterParams(
            filter = filter,
            mapRegion = mapRegion
        )

        return apiService.getMapNewBuildings(params)
    }

    /**
     * Builds the query map from the filter, and every null or empty optional value is left out
     * rather than sent blank. Because this is one map, a filter query key equal to an earlier key
     * such as "price_min" replaces that key's value.
     */
    private fun buildFilterParams(
        filter: ListingFilter,
        developerId: Long? = null,
        mapRegion: MapRegion? = null,
    ): Map<String, String> = mutableMapOf<String, String>().apply {

        // This builder always sets page 1 and never any other page.
        put("page", "1")

        filter.sorting?.let { put("sorting", it) }

        filter.minPrice?.let { put("price_min", it.toString()) }

        filter.maxPrice?.let { put("price_max", it.toString()) }

        // orEmpty makes a null search string behave like an empty one, so neither adds "q".
        if (filter.searchString.orEmpty().isNotEmpty()) {
            put("q", filter.searchString.orEmpty())
        }

        // Each multi-value query entry becomes a single comma-joined value, so values a and b give
        // "a,b". Empty collections are skipped. The second check also drops a collection whose
        // only element joins to an empty string.
        filter.query.asMap().forEach {
            if (it.value.isEmpty()) return@forEach
            val queryValue = it.value.joinToString(",")
            if (queryValue.isNotEmpty()) {
                put(it.key, queryValue)
            }
        }


        // Selected location ids are joined the same way, so ids 5 and 12 give "5,12". With nothing
        // selected, the joined string is empty and no location key is sent.
        filter.locationFilter.selectedLocationFilters.map { it.id }
            .joinToString(",")
            .also {
                if (it.isNotEmpty()) {
                    put("location", it)
                }
            }

        developerId?.let { put("developer", it.toString()) }

        // Bounds of the visible map region
        mapRegion?.let {
            // Each corner coordinate is added on its own. A region with only some coordinates set
            // therefore sends a partial bounding box.
            it.southWestLatitude?.let { put("sw_lat", it.toString()) }
            it.southWestLongitude?.let { put("sw_lon", it.toString()) }

            it.northEastLatitude?.let { put("ne_lat", it.toString()) }
            it.northEastLongitude?.let { put("ne_lon", it.toString()) }
        }

    }

}

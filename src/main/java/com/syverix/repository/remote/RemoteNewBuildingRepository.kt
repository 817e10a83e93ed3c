/*
 * Declares the remote source for new-building listings, building cards, developer blocks and
 * advert statistics. Every call returns an RxJava Single except map loading, which is a suspend
 * function that returns the page directly.
 */
package com.syverix.repository.remote

import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.domain.ListingFilter
import io.reactivex.Single
import tj.somon.somontj.ui.filter.MapRegion

interface RemoteNewBuildingRepository {
    fun getNewBuildings(
        filter: ListingFilter,
        developerId: Long?,
    ): Single<NewBuildingPageRemote>

    /**
     * Takes only a next-page path fragment instead of a filter. The implementation appends it to
     * the listing endpoint path and does not rebuild any filter parameters.
     */
    fun getNewBuildingsByUrl(
        nextPage: String,
    ): Single<NewBuildingPageRemote>

    fun getNewBuildingCard(
        slug: String,
    ): Single<NewBuildingCardRemote>

    fun sendNewBuildingStatistic(
        slug: String,
    ): Single<Unit>

    fun getRealEstateStatisticCard(
        advertId: Int,
    ): Single<RealEstateStatisticCardRemote>

    fun getRealEstateSimilarCard(
        advertId: Int,
    ): Single<RealEstateSimilarDealCardRemote>

    fun getDeveloperCard(
        developerId: Long,
    ): Single<List<DeveloperBlockRemote>>

    suspend fun getMapNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion?,
    ): NewBuildingPageRemote
}

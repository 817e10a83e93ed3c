/*
 * Declares data operations for new-building listings, cards, developer blocks, real estate
 * statistics and similar deals. Most return RxJava Single results, while the map query is a
 * suspend function.
 */
package com.syverix.repository

import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import io.reactivex.Single
import tj.somon.somontj.ui.filter.MapRegion

interface NewBuildingRepository {

    fun getNewBuildings(filter: ListingFilter, developerId: Long? = null): Single<NewBuildingPage>

    /**
     * Loads a page from the given nextPage string rather than from a filter.
     */
    fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPage>

    fun getNewBuildingCard(slug: String): Single<NewBuildingCard>

    fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlock>>

    fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCard>

    fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCard>

    /**
     * mapRegion may be null; the result is returned directly rather than wrapped in a Single.
     */
    suspend fun getMapNewBuildings(filter: ListingFilter, mapRegion: MapRegion?): NewBuildingPage

    /**
     * Emits Unit, so callers learn only whether the call succeeded or failed.
     */
    fun sendNewBuildingStatistic(slug: String): Single<Unit>
}

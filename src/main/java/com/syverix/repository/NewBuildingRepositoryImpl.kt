package com.syverix.repository

import com.google.gson.Gson
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.toDomain
import com.syverix.repository.remote.RemoteNewBuildingRepository
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.filter.MapRegion

class NewBuildingRepositoryImpl @Inject constructor(
    private val remoteRepository: RemoteNewBuildingRepository,
    private val schedulers: SchedulersProvider,
    private val gson: Gson
) : NewBuildingRepository {

    override fun getNewBuildings(filter: ListingFilter, developerId: Long?): Single<NewBuildingPage> =
        remoteRepository.getNewBuildings(filter, developerId)
            .map(NewBuildingPageRemote::toDomain)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPage> =
        remoteRepository.getNewBuildingsByUrl(nextPage)
            .map(NewBuildingPageRemote::toDomain)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getNewBuildingCard(slug: String): Single<NewBuildingCard> =
        remoteRepository.getNewBuildingCard(slug)
            .map(NewBuildingCardRemote::toDomain)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlock>> =
        remoteRepository.getDeveloperCard(developerId)
            .map { list -> list.map(DeveloperBlockRemote::toDomain) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCard> =
        remoteRepository.getRealEstateStatisticCard(advertId)
            .map(RealEstateStatisticCardRemote::toDomain)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCard> =
        remoteRepository.getRealEstateSimilarCard(advertId)
            .map { it.toDomain(gson) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * No subscribeOn or observeOn here: threading is left to the coroutine caller and the remote
     * repository.
     */
    override suspend fun getMapNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion?
    ): NewBuildingPage = remoteRepository.getMapNewBuildings(filter, mapRegion).toDomain()

    override fun sendNewBuildingStatistic(slug: String): Single<Unit> {
        return remoteRepository.sendNewBuildingStatistic(slug)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}

package com.syverix.repository.locationfilter

import com.syverix.domain.LocationFilter
import com.syverix.domain.toDomain
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.system.SchedulersProvider

class LocationFilterRepositoryImpl @Inject constructor(
    private val remoteRepository: RemoteLocationFilterRepository,
    private val schedulers: SchedulersProvider
) : LocationFilterRepository {

    /**
     * Work is subscribed on the io scheduler and results arrive on the ui scheduler, so callers
     * observe without switching threads.
     */
    override fun getLocationFilters(
        rubricId: Int?,
        parentId: Long?
    ): Single<List<LocationFilter>> =
        remoteRepository.getLocationFilters(rubricId, parentId)
            .map { it.map { locationFilterRemote -> locationFilterRemote.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * Same threading as getLocationFilters; the query, even when null, is passed on unchanged.
     */
    override fun getLocationSuggested(query: String?): Single<List<LocationFilter>> =
        remoteRepository.getLocationSuggests(query)
            .map { it.map { locationFilterRemote -> locationFilterRemote.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * No scheduler is applied here; the call runs in the caller's coroutine context.
     */
    override suspend fun getLocation(id: Long): LocationFilter {
        return remoteRepository.getLocation(id).toDomain()
    }

    override suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilter> {
        return remoteRepository.locationFilters(rubricId, parentId).map { it.toDomain() }
    }
}

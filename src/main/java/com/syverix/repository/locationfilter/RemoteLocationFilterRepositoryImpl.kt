/*
 * Passes each call straight to StaticVersionApiService and returns its result unchanged, so this
 * layer adds no mapping, threading or error handling. The Rx methods return the service's Single
 * as is, and the suspending ones return the awaited value.
 */
package com.syverix.repository.locationfilter

import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.network.api.StaticVersionApiService
import io.reactivex.Single
import javax.inject.Inject

class RemoteLocationFilterRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService
) : RemoteLocationFilterRepository {

    override fun getLocationFilters(
        rubricId: Int?,
        parentId: Long?
    ): Single<List<LocationFilterRemote>> = apiService.getLocationFilter(rubricId, parentId)

    override fun getLocationSuggests(query: String?): Single<List<LocationFilterRemote>> =
        apiService.getLocationSuggests(query)

    override suspend fun getLocation(id: Long): LocationFilterRemote {
        return apiService.getLocation(id)
    }

    override suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilterRemote> {
        return apiService.locationFilters(rubricId, parentId)
    }
}

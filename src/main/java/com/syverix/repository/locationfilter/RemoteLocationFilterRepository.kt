/*
 * Supplies raw LocationFilterRemote results for the same four operations as
 * LocationFilterRepository, before domain mapping. Here getLocationFilters has no default
 * arguments.
 */
package com.syverix.repository.locationfilter

import com.syverix.data.locationfilter.LocationFilterRemote
import io.reactivex.Single

interface RemoteLocationFilterRepository {
    suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilterRemote>
    fun getLocationFilters(rubricId: Int?, parentId: Long?): Single<List<LocationFilterRemote>>

    fun getLocationSuggests(query: String?): Single<List<LocationFilterRemote>>

    suspend fun getLocation(id: Long): LocationFilterRemote
}

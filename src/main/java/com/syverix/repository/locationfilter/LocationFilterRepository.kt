/*
 * Contract for loading domain location filters, as a suspending list or an Rx Single, plus query
 * suggestions and a lookup of one location by id.
 */
package com.syverix.repository.locationfilter

import com.syverix.domain.LocationFilter
import io.reactivex.Single

interface LocationFilterRepository {
    suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilter>
    /**
     * Both arguments default to null, so callers may omit either filter.
     */
    fun getLocationFilters(
        rubricId: Int? = null,
        parentId: Long? = null
    ): Single<List<LocationFilter>>

    fun getLocationSuggested(query: String?): Single<List<LocationFilter>>

    suspend fun getLocation(id: Long): LocationFilter
}

/*
 * A parcelable screen argument that pairs an optional location filter with a filters table, and
 * both fields have default values.
 */
package com.syverix.presentation.locationfilter

import android.os.Parcelable
import com.syverix.domain.LocationFilter
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFilterInfo(
    val locationFilter: LocationFilter? = null,
    val filtersTable: LocationFilterTable = LocationFilterTable(),
) : DomainModel, Parcelable

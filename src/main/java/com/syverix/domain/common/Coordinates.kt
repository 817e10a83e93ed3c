/*
 * Parcelable map position: latitude, longitude and a zoom that defaults to 0.0.
 */
package com.syverix.domain.common

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(val latitude: Double, val longitude: Double, val zoom: Double = 0.0) : DomainModel

/*
 * Pairs a latitude with a longitude for one map point.
 */
package com.syverix.advertdetails.domain.model.common

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)

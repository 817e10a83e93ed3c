// Stand-in for the Mapbox SDK: a subscription or request that can be cancelled.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}

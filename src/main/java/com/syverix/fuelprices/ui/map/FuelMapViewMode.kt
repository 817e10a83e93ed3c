/*
 * Names the two ways the fuel map screen shows stations.
 */
package com.syverix.fuelprices.ui.map

enum class FuelMapViewMode {
    MAP,
    LIST,
}

/*
 * A function that ignores its argument and returns null for any item.
 */
package com.syverix.fuelprices.ui.map

private val FuelStationListNullKey: (item: Any?) -> Nothing? = { null }

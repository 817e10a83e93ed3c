/*
 * Returns null for any item passed, whatever its type.
 */
package com.syverix.fuelprices.ui.map

private val FuelTypeChipsNullKey: (item: Any?) -> Nothing? = { null }

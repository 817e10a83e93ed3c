/*
 * Bundles the fuel type and district lists in read-only immutable collections.
 */
package com.syverix.fuelprices.domain.model

import kotlinx.collections.immutable.ImmutableList

data class FuelMeta(
    val fuelTypes: ImmutableList<FuelType>,
    val districts: ImmutableList<District>
)

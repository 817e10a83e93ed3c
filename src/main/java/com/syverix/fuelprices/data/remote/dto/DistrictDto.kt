/*
 * Serializable district entry; absent key or label fields decode to empty strings.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DistrictDto(
    val key: String = "",
    val label: String = ""
)

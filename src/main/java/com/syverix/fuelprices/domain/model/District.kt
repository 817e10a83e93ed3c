package com.syverix.fuelprices.domain.model

/**
 * A district filter of the fuel map: its key for the prices filter and its label.
 */
data class District(
    val key: String,
    val label: String
)

package com.syverix.advertdetails.domain.model.common

/**
 * One checked property of a phone's IMEI report.
 */
data class ImeiFeature(
    val label: String,
    val value: String,
)

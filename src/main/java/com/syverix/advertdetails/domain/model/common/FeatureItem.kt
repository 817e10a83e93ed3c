package com.syverix.advertdetails.domain.model.common

/**
 * One row of the features block: the attribute's name and its value.
 */
data class FeatureItem(
    val key: String,
    val value: String,
)

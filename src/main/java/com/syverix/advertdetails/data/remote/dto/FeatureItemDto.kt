/*
 * Serializable label-value pair whose fields default to null, so decoding accepts either key
 * missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItemDto(
    val label: String? = null,
    val value: String? = null,
)

/*
 * Decodes the response config, mapping snake_case JSON keys to properties; neither has a default,
 * so a missing key fails decoding.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigDto(
    @SerialName("default_slide_duration_sec") val defaultSlideDurationSec: Int,
    @SerialName("cache_ttl_sec") val cacheTtlSec: Int,
)

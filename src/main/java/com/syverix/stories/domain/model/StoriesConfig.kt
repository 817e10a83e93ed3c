package com.syverix.stories.domain.model

/**
 * Settings bundled with the stories list.
 */
data class StoriesConfig(
    val defaultSlideDurationSec: Int,
    val cacheTtlSec: Int,
)

package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Способ связи: [type] канала и его подпись [label].
 */
@Serializable
data class ContactChannelDto(
    val type: String = "unknown",
    val label: String = "",
)

package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

/**
 * Property names serve as serialized keys, so renaming one changes the format.
 */
@Serializable
data class TextFilter(
    /** Field label above the input */
    val label: String,

    /** Placeholder text inside the input */
    val placeholder: String,
)

package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

/**
 * Domain model: Текста для универсального DialogDelete.
 */
@Serializable
data class DialogDeleteTexts(
    private val icon:     String,
    val title:            String,
    val titlePlural:      String,
    val subtitle:         String,
    val subtitlePlural:   String,
    val buttonCancel:     String,
    val buttonDelete:     String,
)

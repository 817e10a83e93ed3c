/*
 * Serializable holder of a title, a message, and the labels for a retry button and a cancel
 * button.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

@Serializable
data class LimitExceededErrorTexts(
    val title: String,
    val message: String,
    val buttonRetry: String,
    val buttonCancel: String
)

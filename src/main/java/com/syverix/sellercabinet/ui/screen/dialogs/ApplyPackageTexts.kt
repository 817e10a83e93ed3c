/*
 * Holds the strings for a package-apply dialog's confirm, error and success states as one
 * serializable value.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so decoding input that lacks a key gives an empty string instead
 * of failing.
 */
@Serializable
data class ApplyPackageTexts(
    val confirmTitleTemplate: String = "",
    val confirmSubtitle: String = "",
    val packageLabel: String = "",
    val durationLabel: String = "",
    val remainingLabel: String = "",
    val buttonApply: String = "",
    val buttonCancel: String = "",
    val errorTitle: String = "",
    val errorMessage: String = "",
    val buttonRetry: String = "",
    val successMessageTemplate: String = "",
)

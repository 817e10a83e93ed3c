/*
 * Eight required, non-null strings; positional construction depends on field order, so reordering
 * properties silently swaps texts.
 */
package com.syverix.sellercabinet.domain.model

data class SheetConfirmApplyTexts(
    val title: String,
    val subtitle: String,
    val rowPackage: String,
    val rowDuration: String,
    val rowRemaining: String,
    val remainingValue: String,
    val buttonApply: String,
    val buttonCancel: String,
)

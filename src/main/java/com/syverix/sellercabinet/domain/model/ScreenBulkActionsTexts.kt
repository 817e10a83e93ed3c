/*
 * Text labels for bulk actions: a selected-count caption plus hide and delete buttons.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenBulkActionsTexts(
    val selectedCount: String,
    val buttonHide: String,
    val buttonDelete: String,
)

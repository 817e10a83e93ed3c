/*
 * Nine required strings in an immutable data class; equality compares every field, so changing any
 * one text makes two instances unequal.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenPackageApplyTexts(
    val title: String,
    val slotsLabel: String,
    val infoBanner: String,
    val checkboxSelectAll: String,
    val sortLabel: String,
    val buttonApply: String,
    val buttonApplyDisabled: String,
    val emptyTitle: String,
    val emptySubtitle: String,
)

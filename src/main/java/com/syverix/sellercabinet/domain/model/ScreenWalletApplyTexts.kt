/*
 * Every field defaults to null, so a no-argument constructor exists and callers can set any subset
 * of the texts by name.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenWalletApplyTexts(
    val title: String? = null,
    val subtitle: String? = null,
    val checkboxSelectAll: String? = null,
    val buttonApply: String? = null,
    val buttonApplyDisabled: String? = null,
    val emptyTitle: String? = null,
    val emptySubtitle: String? = null,
)

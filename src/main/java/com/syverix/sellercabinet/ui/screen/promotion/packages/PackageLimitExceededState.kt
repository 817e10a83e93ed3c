/*
 * Screen state filled from the params once at start; isLoading and loadingOptionType mark an
 * in-flight apply request, and isError marks a failed one.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

data class PackageLimitExceededState(
    val title: String,
    val subtitle: String,
    val options: List<LimitOption>,
    val packageId: Long = 0,
    val adIds: List<Long> = emptyList(),
    val availableSlots: Int = 0,
    val isLoading: Boolean = false,
    val loadingOptionType: LimitOptionType? = null,
    val isError: Boolean = false,
    val errorTexts: LimitExceededErrorTexts? = null
)

/*
 * User actions the view model handles: choosing a limit option, repeating the last attempt, or
 * closing.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageLimitExceededEvent {
    data class SelectOption(val optionType: LimitOptionType) : PackageLimitExceededEvent
    data object Retry   : PackageLimitExceededEvent
    data object Dismiss : PackageLimitExceededEvent
}

/*
 * Defines the closed set of inputs for the package-apply screen; because the interface is sealed,
 * a when over it can be checked for covering every case.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageApplyEvent {
    data object NavigateBack : PackageApplyEvent

    data object LoadPackageAds : PackageApplyEvent

    data object RefreshIfNeeded : PackageApplyEvent
    data object ShowSortSheet : PackageApplyEvent
    /**
     * Unlike the data objects, each data class carries a payload and equals another only when that
     * value matches.
     */
    data class SetSort(val sortKey: String) : PackageApplyEvent

    data object ToggleSelectAll : PackageApplyEvent
    data class ToggleAdSelection(val adId: Long) : PackageApplyEvent

    data object ApplyPackage : PackageApplyEvent
    data object PackageAppliedFromSheet : PackageApplyEvent
    data object DismissApplyError : PackageApplyEvent
    data object DismissInfoBanner : PackageApplyEvent
    data class NavigateToAdDetails(val adId: Long) : PackageApplyEvent
}

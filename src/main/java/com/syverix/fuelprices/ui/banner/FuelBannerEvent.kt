/*
 * Inputs the banner view model accepts: load its data, or report a tap.
 */
package com.syverix.fuelprices.ui.banner

sealed class FuelBannerEvent {
    data object LoadBannerData : FuelBannerEvent()
    data object BannerClicked : FuelBannerEvent()
}

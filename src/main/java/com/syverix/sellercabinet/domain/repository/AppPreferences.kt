package com.syverix.sellercabinet.domain.repository

/**
 * Settable flag; SellerCabinetRepository declares the same pair of functions.
 */
interface AppPreferences {
    fun isInfoBannerDismissed(): Boolean
    fun setInfoBannerDismissed(dismissed: Boolean)
}

package com.syverix.sellercabinet.domain.repository

/**
 * Settable flag; SellerCabinetRepository declares a property with the same name and type.
 */
interface AppPreferences {
    var isInfoBannerDismissed: Boolean
}

package com.syverix.advertdetails.ui.screen.advertdetail

/**
 * Declares no members, so implementing it requires no methods.
 */
internal interface AdvertDetailAnalyticsTracker

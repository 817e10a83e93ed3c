package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.NavigationManager

/**
 * Binds NavigationManager to AdvertDetailEffect and adds no members of its own.
 */
internal class AdvertDetailNavigationManager : NavigationManager<AdvertDetailEffect>()

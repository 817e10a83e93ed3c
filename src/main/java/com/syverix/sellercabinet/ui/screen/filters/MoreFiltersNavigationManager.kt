package com.syverix.sellercabinet.ui.screen.filters

import com.aldenex.viewmodel.NavigationManager

/**
 * Binds the generic NavigationManager to MoreFiltersEffect for this screen.
 */
class MoreFiltersNavigationManager : NavigationManager<MoreFiltersEffect>()

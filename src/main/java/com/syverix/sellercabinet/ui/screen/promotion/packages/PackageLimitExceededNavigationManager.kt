/*
 * Navigation manager typed to this screen's effects, used by its view model.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.NavigationManager

class PackageLimitExceededNavigationManager : NavigationManager<PackageLimitExceededEffect>()

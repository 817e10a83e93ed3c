/*
 * Binds the generic NavigationManager base to PackageApplyEffect and adds no members of its own.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.NavigationManager

class PackageApplyNavigationManager : NavigationManager<PackageApplyEffect>()

/*
 * Binds the generic NavigationManager base to AdvertDetailEffect, adding no members.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.NavigationManager

class AdvertDetailNavigationManager : NavigationManager<AdvertDetailEffect>()

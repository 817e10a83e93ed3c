/*
 * Navigation manager typed to MyAdsEffect, adding nothing to its NavigationManager base.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.aldenex.viewmodel.NavigationManager

class MyAdsNavigationManager : NavigationManager<MyAdsEffect>()

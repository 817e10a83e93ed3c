package com.syverix.sellercabinet.ui.screen.myads

import com.aldenex.viewmodel.UIStateManager

/**
 * Starts from the default MyAdsState, which is loading until the first page arrives.
 */
class MyAdsStateManager : UIStateManager<MyAdsState>(MyAdsState())

package com.syverix.sellercabinet.ui.screen.filters

import com.aldenex.viewmodel.UIStateManager

/**
 * Starts uninitialized; the first Initialize event fills it from the params JSON.
 */
class MoreFiltersStateManager : UIStateManager<MoreFiltersViewState>(MoreFiltersViewState())

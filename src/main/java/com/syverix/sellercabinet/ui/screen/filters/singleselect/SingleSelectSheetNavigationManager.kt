/*
 * Binds NavigationManager to SingleSelectSheetEffect so it can serve as the view model's
 * navManager.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import com.aldenex.viewmodel.NavigationManager

class SingleSelectSheetNavigationManager : NavigationManager<SingleSelectSheetEffect>()

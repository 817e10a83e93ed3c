/*
 * Binds the library navigation manager to this sheet's effect type.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import com.aldenex.viewmodel.NavigationManager

class MultiSelectSheetNavigationManager: NavigationManager<MultiSelectSheetEffect>()

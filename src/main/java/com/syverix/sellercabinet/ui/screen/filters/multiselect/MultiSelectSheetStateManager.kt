/*
 * Holds the sheet state, starting from the all-default MultiSelectSheetState value.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import com.aldenex.viewmodel.UIStateManager

class MultiSelectSheetStateManager: UIStateManager<MultiSelectSheetState>(MultiSelectSheetState())

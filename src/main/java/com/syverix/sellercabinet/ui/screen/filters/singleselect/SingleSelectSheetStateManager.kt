/*
 * Holds SingleSelectSheetState for the view model, starting from the all-default state.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import com.aldenex.viewmodel.UIStateManager

class SingleSelectSheetStateManager : UIStateManager<SingleSelectSheetState>(SingleSelectSheetState())

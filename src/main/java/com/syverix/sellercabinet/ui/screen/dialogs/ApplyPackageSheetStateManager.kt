package com.syverix.sellercabinet.ui.screen.dialogs

import com.aldenex.viewmodel.UIStateManager

/**
 * [UIStateManager] для ApplyPackageSheet.
 */
class ApplyPackageSheetStateManager :
    UIStateManager<ApplyPackageSheetState>(ApplyPackageSheetState())

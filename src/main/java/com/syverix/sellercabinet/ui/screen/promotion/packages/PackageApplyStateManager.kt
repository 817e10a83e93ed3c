package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.UIStateManager

/**
 * Starts from the default PackageApplyState; the view model's init pushes the package id.
 */
class PackageApplyStateManager : UIStateManager<PackageApplyState>(PackageApplyState())

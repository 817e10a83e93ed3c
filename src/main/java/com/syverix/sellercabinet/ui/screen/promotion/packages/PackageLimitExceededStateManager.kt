/*
 * Holds the screen state, which starts with blank texts and no options until the view model pushes
 * the params.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.UIStateManager

class PackageLimitExceededStateManager : UIStateManager<PackageLimitExceededState>(
    PackageLimitExceededState(
        title = "",
        subtitle = "",
        options = emptyList()
    )
)

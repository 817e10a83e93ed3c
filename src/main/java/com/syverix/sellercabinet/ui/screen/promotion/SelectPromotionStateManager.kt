/*
 * Holds the promotion screen's PromotionState, starting from a default PromotionState().
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.aldenex.viewmodel.UIStateManager

class SelectPromotionStateManager : UIStateManager<PromotionState>(
    PromotionState()
)

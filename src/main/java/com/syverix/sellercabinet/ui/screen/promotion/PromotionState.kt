/*
 * Immutable UI state for the promotion screen; by default both loading flags are true and there
 * are no blocks, texts or error.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.domain.model.promotion.PromotionBlock

data class PromotionState(
    val blocks: List<PromotionBlock> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingBlocks: Boolean = true,
    val uiTexts: ScreenPromotionTexts? = null,
    val isError: Boolean = false,
)

/*
 * User actions the promotion selection screen sends to its view model: reload the hub, go back, or
 * pick a package or wallet service to apply.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.promotion.WalletService

sealed class SelectPromotionEvent {
    data object LoadData : SelectPromotionEvent()
    data object NavigateBack : SelectPromotionEvent()
    data class SelectPackage(val pkg: VasPackage) : SelectPromotionEvent()
    data class SelectWalletService(val service: WalletService) : SelectPromotionEvent()
}

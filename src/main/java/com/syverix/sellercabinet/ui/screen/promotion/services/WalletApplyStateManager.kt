/*
 * Holds the wallet-apply screen state, starting from an all-default WalletApplyState.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.UIStateManager

class WalletApplyStateManager : UIStateManager<WalletApplyState>(WalletApplyState())

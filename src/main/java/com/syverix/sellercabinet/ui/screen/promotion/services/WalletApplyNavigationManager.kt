/*
 * Specialises the library NavigationManager to WalletApplyEffect, so only this screen's effects
 * pass through it.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.NavigationManager

class WalletApplyNavigationManager : NavigationManager<WalletApplyEffect>()

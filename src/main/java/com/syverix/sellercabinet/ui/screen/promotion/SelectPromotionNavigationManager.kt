/*
 * Navigation manager through which the promotion view model emits its SelectPromotionEffect
 * values.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.aldenex.viewmodel.NavigationManager

class SelectPromotionNavigationManager : NavigationManager<SelectPromotionEffect>()

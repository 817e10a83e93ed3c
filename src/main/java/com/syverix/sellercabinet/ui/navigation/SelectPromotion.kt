/*
 * A serializable singleton destination without arguments; the serial name stays fixed if renamed.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.SelectPromotion")
data object SelectPromotion

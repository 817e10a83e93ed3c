/*
 * A stateless serializable destination object, encoded under the explicit serial name given below.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PriceRangeSheet")
data object PriceRangeSheet

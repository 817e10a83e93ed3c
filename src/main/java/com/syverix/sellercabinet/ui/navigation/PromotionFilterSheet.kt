/*
 * A data object destination with no arguments, serialized under a fixed explicit name.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PromotionFilterSheet")
data object PromotionFilterSheet

/*
 * A stateless serializable destination object whose encoded type name comes from its serial name.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.StatusSheet")
data object StatusSheet

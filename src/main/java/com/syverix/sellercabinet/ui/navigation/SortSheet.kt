/*
 * A parameterless serializable destination; its explicit serial name sets its encoded identity.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.SortSheet")
data object SortSheet

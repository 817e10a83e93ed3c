/*
 * A parameterless serializable destination; its explicit serial name fixes its encoded type name.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PhoneSheet")
data object PhoneSheet

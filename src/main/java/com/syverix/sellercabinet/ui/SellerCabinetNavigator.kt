/*
 * Declares the outward navigation calls of the cabinet; adChanged defaults to an empty flow
 * emitting nothing.
 */
package com.syverix.sellercabinet.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface SellerCabinetNavigator {
    fun openAdDetails(adId: Long)

    fun openWallet(topUpAmount: String? = null)

    fun navigateBack()

    val adChanged: Flow<Long>
        get() = emptyFlow()
}

/*
 * Groups three caller-supplied texts for a loading error and retry.
 */
package com.syverix.sellercabinet.ui

data class SellerCabinetStrings(
    val loadingErrorTitle: String,
    val loadingErrorDescription: String,
    val loadingErrorRetryButton: String
)

/*
 * Exception whose message may be null, plus a showRetry flag for callers.
 */
package com.syverix.seller.card.domain.model

class SellerCardException(
    message: String?,
    val showRetry: Boolean
) : Exception(message)

/*
 * Defines a module-internal unchecked exception whose only content is the message handed to
 * RuntimeException.
 */
package com.syverix.seller.card.internal.presentation.di

internal class FavoriteLimitReachedException(
    message: String,
) : RuntimeException(message)

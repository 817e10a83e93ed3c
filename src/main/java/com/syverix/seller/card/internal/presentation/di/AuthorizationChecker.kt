package com.syverix.seller.card.internal.presentation.di

/**
 * Checks if a user is authorized to perform actions that require authentication.
 */
fun interface AuthorizationChecker {
    /**
     * Returns true if the user is authorized.
     */
    fun isUserAuthorized(): Boolean
}

package com.syverix.core.network.providers

/**
 * The current auth token, which may be null.
 */
interface TokenProvider {
    val token: String?
}

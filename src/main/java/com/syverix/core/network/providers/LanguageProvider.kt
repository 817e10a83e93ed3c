package com.syverix.core.network.providers

/**
 * The language may be null. The prefix is always non-null.
 */
interface LanguageProvider {
    val language: String?
    val prefix: String
}

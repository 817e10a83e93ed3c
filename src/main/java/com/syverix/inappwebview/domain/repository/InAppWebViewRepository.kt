/*
 * Declares the single URL check that the use case delegates to.
 */
package com.syverix.inappwebview.domain.repository

interface InAppWebViewRepository {
    fun validateUrl(url: String): Boolean
}

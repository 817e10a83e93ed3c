package com.syverix.inappwebview.data.repository

import com.syverix.inappwebview.domain.repository.InAppWebViewRepository

import java.net.URI

/**
 * A URL passes when it parses as an absolute http or https address with a host; anything else
 * (other schemes, relative or malformed URLs) is not opened in the web view.
 */
internal class InAppWebViewRepositoryImpl : InAppWebViewRepository {

    override fun validateUrl(url: String): Boolean {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return false
        return uri.scheme?.lowercase() in WEB_SCHEMES && !uri.host.isNullOrBlank()
    }

    private companion object {
        val WEB_SCHEMES = setOf("http", "https")
    }
}

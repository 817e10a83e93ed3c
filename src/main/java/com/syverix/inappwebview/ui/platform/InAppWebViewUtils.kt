/*
 * Shared entry point for link extraction; the component is created lazily once per process and
 * reused.
 */
package com.syverix.inappwebview.ui.platform

import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create

object InAppWebViewUtils {
    private val component: InAppWebViewComponent by lazy {
        InAppWebViewComponent::class.create()
    }

    /**
     * Returns null when the parser finds no link in the given string.
     */
    fun getLink(uri: String): String? {
        return component.linkParser.extractBlogUrl(uri)
    }

}

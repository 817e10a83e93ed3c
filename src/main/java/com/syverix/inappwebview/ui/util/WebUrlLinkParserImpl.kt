package com.syverix.inappwebview.ui.util

/**
 * Implementation of WebUrlLinkParser that extracts blog URLs from web links.
 */
class WebUrlLinkParserImpl: WebUrlLinkParser {
    
    override fun extractBlogUrl(target: String): String? {
        if (!target.startsWith(BLOG_LINK)) return null
        val url = target.removePrefix(BLOG_LINK)
        return if (url.isNotBlank()) url else null
    }

    companion object {
        private const val BLOG_LINK = "lc://blog/"
    }
}

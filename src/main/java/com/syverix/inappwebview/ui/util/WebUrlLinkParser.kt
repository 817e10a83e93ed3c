package com.syverix.inappwebview.ui.util

/**
 * Service for parsing URL links from web content.
 */
interface WebUrlLinkParser {
    /**
     * Extracts blog URL from a link target.
     * 
     * @param target The link target to parse
     * @return The extracted blog URL or null if the target is not a blog link or has nothing after the prefix
     */
    fun extractBlogUrl(target: String): String?
}

package com.syverix.inappwebview.ui.util

/**
 * Service responsible for validating web URLs.
 */
interface WebViewUrlValidator {
    /**
     * Validates if the URL is properly formatted and can be opened in a WebView.
     * 
     * @param url The URL string to validate
     * @return true if the URL is valid, false otherwise
     */
    fun isUrlValid(url: String): Boolean
}

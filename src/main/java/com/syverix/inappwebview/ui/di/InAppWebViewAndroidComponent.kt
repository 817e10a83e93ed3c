/*
 * Builds the opener that checks a URL with the given validator and then acts through the
 * FragmentManager it is given.
 */
package com.syverix.inappwebview.ui.di

import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.util.WebViewURLOpener
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

abstract class InAppWebViewAndroidComponent {
    internal fun webViewHandler(validator: WebViewUrlValidator, fragmentManager: FragmentManager): WebViewURLOpener =
        WebViewURLOpener(validator, fragmentManager)
}

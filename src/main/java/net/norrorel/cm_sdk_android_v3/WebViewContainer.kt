package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Puts the consent layer's WebView into a fresh container for each dialog, taking it out of the
 * container of an earlier dialog first.
 */
class WebViewContainer(private val webViewManager: WebViewManager) {
    fun createContainer(activity: Activity): FrameLayout {
        val webView = webViewManager.getWebView()
        (webView.parent as? ViewGroup)?.removeView(webView)
        return FrameLayout(activity).apply {
            addView(
                webView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}

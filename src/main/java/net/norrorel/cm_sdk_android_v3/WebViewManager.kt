package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

/**
 * Owns the WebView that shows the consent layer page. The page reports the user's choice through
 * the JavaScript bridge "CmpBridge": onConsentReceived(json) with the Firebase consent settings,
 * e.g. {"analytics_storage":"granted","ad_storage":"denied"}; they are applied to Firebase and
 * passed on to onConsent.
 */
class WebViewManager @JvmOverloads constructor(
    private val context: Context,
    private val consentLayerUrl: String,
    private val onConsent: (Map<String, String>) -> Unit = {},
) {
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun getWebView(): WebView =
        webView ?: WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            addJavascriptInterface(Bridge(), "CmpBridge")
            loadUrl(consentLayerUrl)
        }.also { webView = it }

    fun destroy() {
        webView?.destroy()
        webView = null
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onConsentReceived(json: String) {
            val settings = runCatching {
                val obj = JSONObject(json)
                obj.keys().asSequence().associateWith { obj.getString(it) }
            }.getOrDefault(emptyMap())
            FirebaseConsentManager.setFirebaseAnalyticsConsent(context, settings)
            onConsent(settings)
        }
    }
}

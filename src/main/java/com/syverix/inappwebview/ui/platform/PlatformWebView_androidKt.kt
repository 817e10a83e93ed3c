/*
 * Hosts one remembered Android WebView inside Compose, loads the url, and reports progress and
 * titles to the optional WebViewState. Each navigation request goes through the validator, and
 * rejected ones are blocked. A 30-second timer starts on each page start and is cleared on finish
 * or on a main-frame error. The effect binds back navigation to the state, and on dispose it
 * unbinds it, drops pending timers and destroys the view.
 */
package com.syverix.inappwebview.ui.platform

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.syverix.inappwebview.ui.screen.WebViewState
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

@Composable
fun PlatformWebView(
    url: String,
    state: WebViewState?,
    urlValidator: WebViewUrlValidator,
    onExternalLinkBlocked: () -> Unit,
    onError: () -> Unit,
    onClose: () -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current
    // The clients and runnable are created only once, so they read these delegates to call the
    // latest lambdas after recomposition.
    val currentOnError by rememberUpdatedState(onError)
    val currentOnExternalLinkBlocked by rememberUpdatedState(onExternalLinkBlocked)

    // Kept across recompositions so the factory, the bound back handlers and onDispose all act on
    // the same view.
    val webView = remember { WebView(context) }
    val timeoutHandler = remember { Handler(Looper.getMainLooper()) }
    // Aborts a page load that does not finish in time and reports it as an error
    val timeoutRunnable = remember {
        Runnable {
            webView.stopLoading()
            currentOnError()
        }
    }

    // The Unit key runs this once per entry into composition; a null state skips both the bind and
    // the unbind.
    DisposableEffect(Unit) {
        state?.bind(
            { webView.canGoBack() },
            { webView.goBack() }
        )
        onDispose {
            state?.unbind()
            // A null token removes every pending callback, including a timeout that would
            // otherwise fire on a destroyed view.
            timeoutHandler.removeCallbacksAndMessages(null)
            webView.destroy()
        }
    }

    AndroidView(
        factory = {
            webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.safeBrowsingEnabled = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Converts the 0 to 100 progress scale to a fraction, for example 45
                        // becomes 0.45f.
                        state?.onProgressChanged(newProgress / 100f)
                    }

                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        title?.let { state?.onTitleChanged(it) }
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Removing before posting keeps only one pending timeout when a redirect
                        // starts a new page before the last one finished.
                        timeoutHandler.removeCallbacks(timeoutRunnable)
                        timeoutHandler.postDelayed(timeoutRunnable, 30_000)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        timeoutHandler.removeCallbacks(timeoutRunnable)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Returning true stops the load. A missing request or URL is blocked
                        // silently, a rejected URL is blocked after the callback, and only a valid
                        // URL returns false so the WebView loads it.
                        return request?.url?.toString()?.let { validatedURL ->
                            if (!urlValidator.isUrlValid(validatedURL)) {
                                currentOnExternalLinkBlocked()
                                true
                            } else {
                                false
                            }
                        } ?: true
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        // Failed subresources such as images are ignored; only a failing main
                        // document cancels the timer and reports an error.
                        if (request?.isForMainFrame == true) {
                            timeoutHandler.removeCallbacks(timeoutRunnable)
                            view?.stopLoading()
                            currentOnError()
                        }
                    }
                }
                // Runs only when the factory creates the view, so a later change to url does not
                // reload the page.
                loadUrl(url)
            }
        },
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
    )
}

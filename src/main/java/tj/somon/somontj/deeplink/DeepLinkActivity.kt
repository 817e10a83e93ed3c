/*
 * Receives an incoming link and either hands it to DeepLinkDelegate or opens it in a browser, then
 * finishes at once. A link with query parameters is dispatched unchanged if its path has an adv
 * segment; otherwise it goes through parseLinkWithQueryParams, which retries without the query
 * string only for playmarket links. A link without parameters goes to the browser if any path
 * segment is in EXCLUDE_PATHS or the delegate does not support it. With no link at all,
 * AppActivity is started instead.
 */
package tj.somon.somontj.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import tj.somon.somontj.AppActivity

class DeepLinkActivity : Activity() {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see the newest link.
        setIntent(intent)
    }

    private fun parseLinkWithQueryParams(uri: Uri, delegate: DeepLinkDelegate) {
        if (uri.queryParameterNames.contains("playmarket")) {
            val event = uri.getQueryParameter("event")

            // Strip the query string and try to dispatch the bare link
            val newUri = uri.toString().replace("?${uri.query ?: ""}", "")

            if (delegate.supportsUri(newUri)) {
                // Rewrites the activity's own intent to the stripped URI before dispatching it.
                val to = intent.apply {
                    data = Uri.parse(newUri)
                }
                delegate.dispatchFrom(this, to)
            } else {
                openInBrowser(uri)
            }
        } else {
            openInBrowser(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val delegate = DeepLinkDelegate(AppDeepLinkModuleRegistry())

        // The let block's result is never null, so the fallback after the elvis runs only when the
        // intent carries no data.
        intent.data?.let { link ->
            if (link.queryParameterNames.isNotEmpty()) {
                if (link.pathSegments.contains("adv")) {
                    delegate.dispatchFrom(this, intent)
                } else {
                    parseLinkWithQueryParams(link, delegate)
                }
            } else {
                val isExcludedLink = link.pathSegments.intersect(EXCLUDE_PATHS).isNotEmpty()
                when {
                    isExcludedLink -> openInBrowser(link)

                    delegate.supportsUri(link.toString()) -> {
                        delegate.dispatchFrom(this, intent)
                    }

                    else -> openInBrowser(link)
                }
            }
        } ?: startActivity(AppActivity.startIntent(this@DeepLinkActivity))
        // Every branch ends here, so this activity closes after each redirect.
        finish()
    }

    private fun openInBrowser(uri: Uri) {
        val browserIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }

        // Prefer Chrome, fall back to any browser
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            browserIntent.setPackage(null)
            startActivity(browserIntent)
        }
    }
}

private val EXCLUDE_PATHS = listOf("get_cv", "help", "verify-email", "about", "safety")

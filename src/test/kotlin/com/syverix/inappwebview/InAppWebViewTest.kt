/*
 * Checks that InAppWebView, built on a bare FragmentActivity's fragment manager, sends a
 * custom-scheme link to its refusal callback and shows no dialog, while an https link shows an
 * InAppWebViewDialog and leaves the callback alone. The main looper is drained after each open so
 * that queued work has run before the checks.
 */
package com.syverix.inappwebview

import androidx.fragment.app.FragmentActivity
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Job 106: a blog link from a push opens in the in-app web view; a link it cannot show is refused. */
@RunWith(RobolectricTestRunner::class)
class InAppWebViewTest {

    @Test
    fun webLinkOpensTheDialogAndOtherLinksAreRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = InAppWebView(activity.supportFragmentManager)
        var refused = false

        webView.open("lc://blog/") { refused = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(refused)
        assertNull(webView.getDialog())

        // The flag is reset so that the second check sees only a refusal raised by the https call.
        refused = false
        webView.open("https://blog.example/articles/1/") { refused = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(refused)
        assertTrue(webView.getDialog() is InAppWebViewDialog)
    }
}

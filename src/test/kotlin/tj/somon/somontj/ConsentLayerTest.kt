/*
 * Starts a local backend, points the app's anti-block setting at its address, builds and sets up
 * AppActivity, opens the consent layer, then checks the newest dialog for a single WebView that
 * loaded the server's consent URL.
 */
package tj.somon.somontj

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.utils.AppSettings

/** Job 8: the consent layer opens over the app as a dialog with the server's consent page. */
@RunWith(RobolectricTestRunner::class)
class ConsentLayerTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun theConsentLayerShowsTheServersConsentPage() {
        AppSettings.storeAntiblockServer(server.address)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        activity.openConsentLayer()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // single() fails the test when the dialog's view tree holds no WebView or more than one.
        val page = webViews(dialog.window!!.decorView).single()
        assertEquals("https://${server.address}/consent/", shadowOf(page).lastLoadedUrl)
    }

    /**
     * Walks the tree depth first; a WebView is returned alone, without searching its own children.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

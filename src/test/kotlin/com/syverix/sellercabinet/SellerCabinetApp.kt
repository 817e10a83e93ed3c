package com.syverix.sellercabinet

import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.allViews
import com.syverix.featuretoggles.FeatureToggle
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.setFeatureFlags
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Test helper: the seller cabinet as a user reaches it: the app started with [phone] signed in and
 * the new cabinet's flag on, Menu → "Active ads" (My adverts). Closing it turns the flag off again.
 * The cabinet shows shimmers (endless animations) while it loads; with Robolectric's default
 * choreographer each frame asks for the next at once, so a tap's looper idle would run frames for as
 * long as a load takes, or for good. Paused, frames come only as awaitShowing moves the clock on.
 */
class SellerCabinetApp(server: BackendServer, phone: String) {
    val app: AppMenu

    init {
        ShadowChoreographer.setPaused(true)
        setFeatureFlags(mapOf(FeatureToggle.PostHog.SellerCabinetCard.key to "new_design"))
        app = AppMenu(server, phone).open()
        app.tap("Active ads")
        Windows.await("My adverts")
    }

    /**
     * Waits until the newest Compose dialog or sheet shows [text] on a button, then taps it. The home
     * screen opens its first-run language dialog (views) once its settings come, which may be later.
     */
    fun tapInDialog(text: String) {
        val dialog = ComposeUi { ShadowDialog.getShownDialogs().last { it.window!!.decorView.allViews.any { v -> v is ViewRootForTest } }.window!!.decorView }
        // Until the sheet's content is first laid out, its semantics can't be read.
        fun texts() = runCatching { dialog.texts() }.getOrDefault(emptyList())
        awaitShowing({ texts() }) { text in texts() }
        dialog.tap(text)
    }

    fun close() {
        app.close()
        setFeatureFlags(emptyMap())
    }
}

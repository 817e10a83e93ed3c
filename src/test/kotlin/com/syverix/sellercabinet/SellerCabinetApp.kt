package com.syverix.sellercabinet

import com.brimelio.BrimeLio
import com.syverix.featuretoggles.FeatureToggle
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.Windows
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Test helper: the seller cabinet as a user reaches it: the app started with [phone] signed in and
 * the new cabinet's flag on, Menu → "Active ads" (My adverts). Closing it turns the flag off again.
 */
class SellerCabinetApp(server: BackendServer, phone: String) {
    val app: AppMenu

    init {
        BrimeLio.setFeatureFlags(mapOf(FeatureToggle.BrimeLio.SellerCabinetCard.key to "new_design"))
        app = AppMenu(server, phone).open()
        app.tap("Active ads")
        Windows.await("My adverts")
    }

    /** Taps the button that reads exactly [text] in the newest dialog or sheet. */
    fun tapInDialog(text: String) = ComposeUi { ShadowDialog.getLatestDialog().window!!.decorView }.tap(text)

    fun close() {
        app.close()
        BrimeLio.setFeatureFlags(emptyMap())
    }
}

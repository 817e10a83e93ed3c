package com.syverix.core.network.interceptors

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.utils.AppSettings

/**
 * Job 7: the app is started with a session the server no longer knows; the menu's profile request
 * gets 401, and the app signs out and says that the session has expired.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun anUnknownTokenSignsOutWithANotice() {
        app = AppMenu(server, "+10000000001")
        server.store.tokens.clear()
        app.open()

        // A first start also asks for the language: the notice is one of the dialogs shown.
        fun messages() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        awaitShowing({ messages() }) { "Your session has expired. Please log in again." in messages() }
        assertTrue(AppSettings.getToken().isNullOrEmpty())
    }
}

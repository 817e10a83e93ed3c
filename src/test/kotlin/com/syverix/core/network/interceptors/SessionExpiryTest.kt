package com.syverix.core.network.interceptors

import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * gets 401, and the app signs out, says that the session has expired and shows the signed-out menu.
 * A gateway timeout (504) on the same request is told in a dialog that OK closes, and the session stays. The app lives
 * through both: no error is left to end it.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu
    /** Errors that no subscriber took: each would end the app's process on a device. */
    private val unhandled: MutableList<Throwable> = Collections.synchronizedList(mutableListOf<Throwable>()).also { errors -> RxJavaPlugins.setErrorHandler { errors += it } }

    @After
    fun stop() {
        app.close()
        server.stop()
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    /** Waits until a dialog says [message], and returns the text of its positive button. */
    private fun awaitDialog(message: String): String {
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        fun TextView?.string() = this?.text?.toString()
        awaitShowing({ shown().map { it.findViewById<TextView>(android.R.id.message).string() } }) {
            shown().any { it.findViewById<TextView>(android.R.id.message).string() == message }
        }
        return shown().last { it.findViewById<TextView>(android.R.id.message).string() == message }.findViewById<TextView>(android.R.id.button1).string()!!
    }

    @Test
    fun anUnknownTokenSignsOutWithANotice() {
        app = AppMenu(server, "+10000000001")
        server.store.tokens.clear()
        app.open()

        awaitDialog("Your session has expired. Please log in again.")
        assertTrue(AppSettings.getToken().isNullOrEmpty())
        awaitShowing({ app.texts() }) { "About the app" in app.texts() && "My profile" !in app.texts() && "Log out" !in app.texts() }
        assertFalse(app.activity.isFinishing)
    }

    @Test
    fun aGatewayTimeoutIsNoticedAndKeepsTheSession() {
        server.timingOut += "items/profile/"
        app = AppMenu(server, "+10000000001").open()

        assertEquals("OK", awaitDialog("The server took too long to answer."))
        assertFalse(AppSettings.getToken().isNullOrEmpty())
        assertTrue(app.texts().toString(), "Log out" in app.texts())
        assertFalse(app.activity.isFinishing)
    }
}

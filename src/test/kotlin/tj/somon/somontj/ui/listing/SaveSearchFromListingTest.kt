package tj.somon.somontj.ui.listing

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.login.LogInPinCodeFragment
import tj.somon.somontj.ui.login.LogInScreen

/** Job 20: a user saves the listing's search from its toolbar; signed out, the save opens the login first; the server keeps it with notifications on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SaveSearchFromListingTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab
    private var login: LogInScreen? = null

    @After
    fun stop() {
        login?.close()
        home.close()
        server.stop()
    }

    @Test
    fun theListingsSearchIsSaved() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")
        assertTrue(server.store.searches.isEmpty())

        val subscribe = { listing.requireView().findViewById<View>(R.id.actionSubscribe) }
        awaitShowing { subscribe()?.isShown == true }
        subscribe().performClick()
        // Signed out, the save opens the login; signed in there (by PIN), the search is saved.
        server.store.users.getValue(1).pin = "1212"
        var toLogin: Intent? = null
        awaitShowing { shadowOf(home.activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == LogInActivity::class.java.name }?.also { toLogin = it } != null }
        login = LogInScreen(server, intent = toLogin).apply {
            enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()
            await<LogInPinCodeFragment>().requireView().findViewById<TextView>(R.id.pinCode).text = "1212"
            awaitShowing { activity.isFinishing }
        }
        shadowOf(home.activity).receiveResult(toLogin, shadowOf(login!!.activity).resultCode, null)
        awaitShowing { server.store.searches.isNotEmpty() }
        val saved = server.store.searches.values.single()
        assertEquals(1, saved.userId)
        assertTrue(saved.pushActive && Regex("rubric=1(&|$)") in saved.rawQuery)
    }
}

package tj.somon.somontj.presentation.pay.docs

import android.app.Activity
import android.content.Intent
import android.provider.Browser
import android.view.View
import androidx.fragment.app.FragmentManager
import java.net.HttpURLConnection
import java.net.URL
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.AdvertPage
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.utils.AppSettings

/**
 * Job 41: a buyer whom the server asks for an ID check taps "call" on an advert that the app opened;
 * the sheet opens the check's session page with the user's token, and loading it there clears the
 * check. The redesigned page fetches the session itself when the server refuses the number.
 */
@RunWith(RobolectricTestRunner::class)
class DocsVerificationTest {
    private val server = BackendServer().start()
    private val advert = server.store.adverts.values.first()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    /** Signs in a buyer whom the server asks for the check. */
    private fun buyerToCheck() {
        signIn(server, "+10000000001")
        server.store.users.values.first { it.phone == "+10000000001" }.mustVerify = true
    }

    /** Taps the sheet's button once it shows in [sheets]; the browser intent it starts from [activity]. */
    private fun followTheSheet(activity: Activity, sheets: FragmentManager): Intent {
        awaitShowing { sheets.fragments.any { it is DocsVerificationSheetFragment && it.isResumed } }
        sheets.fragments.filterIsInstance<DocsVerificationSheetFragment>().single().requireView().findViewById<View>(R.id.btnNextAction).performClick()
        awaitShowing { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals("Token " + AppSettings.getToken(), browser.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("Authorization"))
        assertTrue(browser.dataString!!.startsWith("${server.store.baseUrl}/profile/country-verification/check/"))
        return browser
    }

    @Test
    fun theSessionPageOpensWithTheUsersToken() {
        buyerToCheck()
        val activity = openAdvertFromApp(screens, AdActivity::class.java, advert.id)
        val call = { activity.findViewById<View>(R.id.btnCall) }
        awaitShowing { call().isShown }

        call().performClick()
        val browser = followTheSheet(activity, activity.supportFragmentManager)
        val headers = browser.getBundleExtra(Browser.EXTRA_HEADERS)!!
        val user = server.store.users.values.first { it.phone == "+10000000001" }

        // The page loads as the browser asks for it, with the headers it was handed.
        val load = URL(browser.dataString!!.replace(server.store.baseUrl, "http://127.0.0.1:${server.httpPort}")).openConnection() as HttpURLConnection
        headers.keySet().forEach { load.setRequestProperty(it, headers.getString(it)) }
        assertEquals(200, load.responseCode)
        assertFalse(user.mustVerify)
    }

    @Test
    fun theRedesignedPageFetchesTheSessionWhenTheNumberIsRefused() {
        buyerToCheck()
        val page = AdvertPage(advert.id)
        tapText("Contacts")
        Windows.tap("Call")
        followTheSheet(page.activity, page.fragment.childFragmentManager)
        assertEquals(0, advert.phoneHits)
        page.close()
    }
}

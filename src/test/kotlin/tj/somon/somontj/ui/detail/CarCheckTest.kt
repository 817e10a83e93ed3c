/*
 * Drives the advert page through two car-check flows and one phone-check flow against a stub
 * backend, checking both what the screens show and what the stub server stored. Each test signs
 * in, opens the page through openAdvertFromApp, and uses awaitShowing on view-model state or views
 * before every tap, because the page loads its data asynchronously. The first test orders a check
 * through a sheet, then opens the page again so the buy block appears, buys the report and expects
 * a view intent to the checkout URL. The second test adds benchmark results to an advert's JSON
 * before opening it, so both the page and the full report show them. Every opened screen is kept
 * in one OpenedActivities, which the @After step closes before stopping the server.
 */
package tj.somon.somontj.ui.detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp

/**
 * Job 35: on the legacy advert page, opened from the app, a buyer orders a car's history check, then buys its report;
 * a phone's check results open in its full technical report.
 */
@RunWith(RobolectricTestRunner::class)
class CarCheckTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started stub server and
     * store.
     */
    private val server = BackendServer().start()
    /**
     * Holds each activity the tests open, including the second page in the first test, so stop()
     * can close them all.
     */
    private val screens = OpenedActivities()

    @After
    fun stop() {
        // Screens are closed first, while the server they load from is still running.
        screens.closeAll()
        server.stop()
    }

    /**
     * Ties every opened page to screens for teardown; the first test calls it twice to get a
     * second, freshly loaded page for the same advert.
     */
    private fun open(advertId: Int): AdActivity = openAdvertFromApp(screens, AdActivity::class.java, advertId)

    /** Fills the sheet's contact fields as the buyer types them. */
    private fun DialogFragment.fill() {
        // Searches the dialog window's whole view tree, so the same extension works for both the
        // order sheet and the buy sheet; requireDialog throws if the sheet has no dialog yet, so
        // call it only once the sheet is resumed.
        val view = requireDialog().window!!.decorView
        view.findViewById<EditText>(R.id.etPhone).setText("10000000001")
        view.findViewById<EditText>(R.id.etName).setText("Alice")
        view.findViewById<EditText>(R.id.etEmail).setText("alice@example.com")
    }

    @Test
    fun orderTheCheckThenBuyItsReport() {
        signIn(server, "+10000000001")
        // The first stored advert with rubric 11 serves as the car.
        val car = server.store.adverts.values.first { it.rubric == 11 }
        val page = open(car.id)
        val offer = page.findViewById<View>(R.id.carCheckView)
        val checkFor = ViewModelProvider(page)[CarCheckViewModel::class.java]
        // Waits until the check view model holds this advert's id and the offer is visible;
        // tapping earlier could act on a page that has not loaded yet.
        awaitShowing { checkFor.getAdvertId() == car.id && offer.visibility == View.VISIBLE }
        // Its "Book an inspection" is a row a finger can tap, under the offer's text.
        val inspection = offer.findViewById<View>(R.id.btnRemindMe)
        assertSeenInOrder(page.findViewById(R.id.toolbar), offer.findViewById(R.id.tvSubtitle), inspection)
        assertTrue("${inspection.height} px high", inspection.height >= 48 * inspection.resources.displayMetrics.density)
        offer.performClick()
        // The sheet is looked up by its tag, and isResumed means its dialog and views exist before
        // requireDialog is called.
        awaitShowing { page.supportFragmentManager.findFragmentByTag("car_check_sheet")?.isResumed == true }
        val sheet = page.supportFragmentManager.findFragmentByTag("car_check_sheet") as CarCheckSheetFragment
        // The note under the sheet's button names that button.
        val book = sheet.requireDialog().findViewById<TextView>(R.id.btnBook).text
        // The expected note is built from the button's own text, so a change of label does not
        // break the check.
        assertEquals("By tapping “$book” you accept the service terms", sheet.requireDialog().findViewById<TextView>(R.id.tvBottomInfo).text.toString())
        sheet.fill()
        sheet.requireDialog().findViewById<View>(R.id.btnBook).performClick()

        // Waits for a showing AlertDialog, which is the confirmation that the order went through.
        awaitShowing({ server.store.carChecks }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(page.getString(R.string.car_check_request_success_body), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // single() fails on zero orders or more than one, so exactly one check must be stored,
        // keyed by the advert id.
        assertEquals(car.id, server.store.carChecks.keys.single())

        // Back on the page later: the ordered report is for sale.
        val again = open(car.id)
        val forSale = ViewModelProvider(again)[AdsViewModel::class.java].carCheckBuyBlock
        // The buy button is tapped only after the page's carCheckBuyBlock is true.
        awaitShowing { forSale.value == true }
        again.findViewById<View>(R.id.buyTechReport).performClick()
        awaitShowing { again.supportFragmentManager.findFragmentByTag("car_check_buy")?.isResumed == true }
        val buy = again.supportFragmentManager.findFragmentByTag("car_check_buy") as CarCheckBuySheetFragment
        val pay = buy.requireDialog().findViewById<TextView>(R.id.tvActionDesc).text
        assertEquals("By tapping “$pay” you accept the service terms", buy.requireDialog().findViewById<TextView>(R.id.tvBottomInfo).text.toString())
        buy.fill()
        buy.requireDialog().findViewById<View>(R.id.buttonContinue).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // read it below.
        awaitShowing({ server.store.payments.lastOrNull()?.name }) { shadowOf(again).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val order = server.store.payments.last()
        assertEquals(listOf("Car check report", car.id, "wait"), listOf(order.name, order.advertId, order.status))
        // Reads the intent peeked above; its data is the checkout page, built from the store's
        // baseUrl and the new order's pk.
        assertEquals("${server.store.baseUrl}/payapi/checkout/${order.pk}/", shadowOf(again).nextStartedActivity.dataString)
    }

    @Test
    fun phoneChecksOpenTheFullReport() {
        signIn(server, null)
        val phone = server.store.adverts.values.first { it.rubric == 41 }
        // Three results are added before the page opens, so it loads them: one passed, one failed
        // and one skipped.
        phone.data.add("phone_benchmark_results", JsonArray().apply {
            listOf("Battery" to "passed", "Screen" to "failed", "Camera" to "skipped").forEach { (name, value) -> add(JsonObject().apply { addProperty("name", name); addProperty("value", value) }) }
        })
        val page = open(phone.id)
        val block = page.findViewById<View>(R.id.imeiBlock)
        val results = block.findViewById<RecyclerView>(R.id.rvInfoFields)
        awaitShowing({ results.childCount }) { block.isShown && results.childCount == 3 }
        // The block reads its intro, the results, then the report's button, one under another and inset.
        val rows = listOf(block.findViewById<View>(R.id.phoneCheckText), results.getChildAt(0), block.findViewById(R.id.fullReport))
        assertSeenInOrder(page.findViewById(R.id.toolbar), *rows.toTypedArray())
        // The density turns dp into px: at density 2.0 each row's left edge must be at least 32
        // px.
        rows.forEach { assertTrue("${it.onScreen()} is not inset", it.onScreen().left >= 16 * it.resources.displayMetrics.density) }

        rows.last().performClick()
        // Opens the report from the intent that the full-report click started.
        val report = screens.open(FullTechReportActivity::class.java, shadowOf(page).nextStartedActivity)
        // It is titled for what it shows, a phone's checks.
        assertEquals("Full technical report", report.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(3, report.findViewById<RecyclerView>(R.id.rvInfoFields).adapter?.itemCount)
        // Its intro names the checking app, and the count takes passed and failed checks, not skipped ones.
        val count = report.findViewById<TextView>(R.id.passedChecks)
        // From the three results, the skipped Camera check is left out, so 2 checks count and 1 of
        // them (Battery) passed, giving "1 of 2".
        awaitShowing({ count.text }) { count.text.toString() == "Checks passed: 1 of 2" }
        assertEquals("Phone checked with ${report.getString(R.string.app_name)}", report.findViewById<TextView>(R.id.phoneCheckText).text.toString())
    }
}

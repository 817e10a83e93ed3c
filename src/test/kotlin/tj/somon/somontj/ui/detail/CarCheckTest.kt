package tj.somon.somontj.ui.detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp

/** Job 35: on the legacy advert page, opened from the app, a buyer orders a car's history check, then buys its report. */
@RunWith(RobolectricTestRunner::class)
class CarCheckTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    private fun open(advertId: Int): AdActivity = openAdvertFromApp(screens, AdActivity::class.java, advertId)

    /** Fills the sheet's contact fields as the buyer types them. */
    private fun DialogFragment.fill() {
        val view = requireDialog().window!!.decorView
        view.findViewById<EditText>(R.id.etPhone).setText("10000000001")
        view.findViewById<EditText>(R.id.etName).setText("Alice")
        view.findViewById<EditText>(R.id.etEmail).setText("alice@example.com")
    }

    @Test
    fun orderTheCheckThenBuyItsReport() {
        signIn(server, "+10000000001")
        val car = server.store.adverts.values.first { it.rubric == 11 }
        val page = open(car.id)
        val offer = page.findViewById<View>(R.id.carCheckView)
        val checkFor = ViewModelProvider(page)[CarCheckViewModel::class.java]
        awaitShowing { checkFor.getAdvertId() == car.id && offer.visibility == View.VISIBLE }
        offer.performClick()
        awaitShowing { page.supportFragmentManager.findFragmentByTag("car_check_sheet")?.isResumed == true }
        val sheet = page.supportFragmentManager.findFragmentByTag("car_check_sheet") as CarCheckSheetFragment
        // The note under the sheet's button names that button.
        val book = sheet.requireDialog().findViewById<TextView>(R.id.btnBook).text
        assertEquals("By tapping “$book” you accept the service terms", sheet.requireDialog().findViewById<TextView>(R.id.tvBottomInfo).text.toString())
        sheet.fill()
        sheet.requireDialog().findViewById<View>(R.id.btnBook).performClick()

        awaitShowing({ server.store.carChecks }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(page.getString(R.string.car_check_request_success_body), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(car.id, server.store.carChecks.keys.single())

        // Back on the page later: the ordered report is for sale.
        val again = open(car.id)
        val forSale = ViewModelProvider(again)[AdsViewModel::class.java].carCheckBuyBlock
        awaitShowing { forSale.value == true }
        again.findViewById<View>(R.id.buyTechReport).performClick()
        awaitShowing { again.supportFragmentManager.findFragmentByTag("car_check_buy")?.isResumed == true }
        val buy = again.supportFragmentManager.findFragmentByTag("car_check_buy") as CarCheckBuySheetFragment
        val pay = buy.requireDialog().findViewById<TextView>(R.id.tvActionDesc).text
        assertEquals("By tapping “$pay” you accept the service terms", buy.requireDialog().findViewById<TextView>(R.id.tvBottomInfo).text.toString())
        buy.fill()
        buy.requireDialog().findViewById<View>(R.id.buttonContinue).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitShowing({ server.store.payments.lastOrNull()?.name }) { shadowOf(again).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val order = server.store.payments.last()
        assertEquals(listOf("Car check report", car.id, "wait"), listOf(order.name, order.advertId, order.status))
        assertEquals("${server.store.baseUrl}/payapi/checkout/${order.pk}/", shadowOf(again).nextStartedActivity.dataString)
    }
}

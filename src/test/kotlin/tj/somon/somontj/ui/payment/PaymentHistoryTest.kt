/*
 * Tests the Payments screen, which is opened from the menu on a tall screen configuration. The
 * test seeds the stub store with a completed 100 top-up, a completed 40 charge, and a hand-built
 * 25 expense in "wait" status that is tied to an advert. The helpers read each tab's page through
 * the ViewPager2's inner RecyclerView and reduce every row to "name: sum (status)". The test
 * checks how the tabs filter these rows, then the layout of the waiting order's advert link and
 * the screen it opens. Finally it checks that confirming the cancel dialog marks the stored
 * payment rejected.
 */
package tj.somon.somontj.ui.payment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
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
import stubs.backend.Payment
import tj.somon.somontj.Windows
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/** Job 81: Menu → Payments lists my refills and write-offs by tab; a waiting order opens its advert by its link and can be cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PaymentHistoryTest {
    private val server = BackendServer().start()
    private lateinit var menu: AppMenu

    @After
    fun stop() {
        menu.close()
        server.stop()
    }

    /**
     * The fragment is looked up again on each call, so every read sees its current view.
     */
    private fun screen() = menu.await<PaymentsFragment>().requireView()

    /** The rows of the pager's page [tab] (0 all, 1 expenses, 2 income). */
    private fun rows(tab: Int): List<View> {
        // The pager's first child is its internal RecyclerView, and each tab page is one item of
        // it.
        val pages = screen().findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // A page that is not bound yet gives an empty list, so awaitShowing keeps polling instead
        // of failing.
        val list = pages.findViewHolderForAdapterPosition(tab)?.itemView?.findViewById<RecyclerView>(R.id.rvItems) ?: return emptyList()
        // Only rows that have been laid out count as children. The h1600dp qualifier gives the
        // short list room to show every row.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Using a set ignores row order, so the checks compare the content of the rows only.
     */
    private fun shown(tab: Int) = rows(tab).map { "${it.text(R.id.tvName)}: ${it.text(R.id.tvSum)} (${it.text(R.id.tvStatus)})" }.toSet()

    private fun tapTab(tab: Int) {
        screen().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
    }

    @Test
    fun paymentsListsMyPaymentsByTabAndCancelsAWaitingOrder() {
        val store = server.store
        store.login("+10000000081")
        val user = store.users.values.single { it.phone == "+10000000081" }
        val ad = store.adverts.values.first { it.status == 0 }
        store.topUp(user, 100.0, "QPay")
        store.charge(user, 40.0, "Top", null)
        // The payment is built directly with credit false and total 25, so it lands on the
        // expenses tab and its status text reads "Awaiting payment".
        val waiting = Payment(store.newId().toLong(), user.id, store.now(), "Top: Red bike", credit = false, total = 25.0,
            status = "wait", advertId = ad.id, system = "QPay").also { store.payments += it }

        menu = AppMenu(server, "+10000000081").open()
        menu.tap(menu.activity.getString(R.string.payments))
        val all = setOf("Wallet top-up: 100.00 (Completed)", "Top: 40.00 (Completed)", "Top: Red bike: 25.00 (Awaiting payment)")
        awaitShowing({ shown(0) }) { shown(0) == all }

        tapTab(2)
        awaitShowing({ shown(2) }) { shown(2) == setOf("Wallet top-up: 100.00 (Completed)") }
        tapTab(1)
        // The expenses tab holds everything except the one credit, the 100 top-up.
        awaitShowing({ shown(1) }) { shown(1) == all - "Wallet top-up: 100.00 (Completed)" }
        // The test expects the cancel button to be visible only on the waiting order. The call to
        // single fails if no row or more than one row shows it.
        val order = rows(1).single { it.findViewById<View>(R.id.btnCancel).visibility == View.VISIBLE }

        // The advert's link is a row of its own, 40dp or more, in the link colour.
        val link = order.findViewById<TextView>(R.id.tvAdId)
        assertSeenInOrder(menu.activity.findViewById(R.id.toolbar), order.findViewById(R.id.tvName), link, order.findViewById(R.id.tvPaySystem))
        // 40dp is turned into pixels with the screen density. For example, at density 2 the link
        // must be at least 80 pixels tall.
        assertTrue(link.height >= 40 * link.resources.displayMetrics.density)
        assertEquals(link.context.getColor(R.color.text_primary_link), link.currentTextColor)
        link.performClick()
        // nextStartedActivity takes the intent that the link's click started.
        val opened = shadowOf(menu.activity).nextStartedActivity
        assertEquals(PersonalAdvertActivity::class.java.name, opened.component?.className)

        order.findViewById<View>(R.id.btnCancel).performClick()
        awaitShowing { Windows.dialog { it is AlertDialog } != null }
        (Windows.dialog { it is AlertDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitShowing({ shown(1) }) { "Top: Red bike: 25.00 (Rejected)" in shown(1) }
        // The confirmed cancel reaches the store object itself, whose status is the lowercase
        // "rejected" while the row shows "Rejected".
        assertEquals("rejected", waiting.status)
    }
}

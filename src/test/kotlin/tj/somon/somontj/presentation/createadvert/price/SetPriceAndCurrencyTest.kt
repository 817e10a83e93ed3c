package tj.somon.somontj.presentation.createadvert.price

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.onScreen
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.ui.city.SelectLocationActivity

/** Job 57: a motorcycle's price left empty is refused by the server's check; one in a currency of the server's list passes it, goes into the draft, and the location step opens. */
@RunWith(RobolectricTestRunner::class)
class SetPriceAndCurrencyTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aValidPriceInTheChosenCurrencyPassesTheCheck() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Transport")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Motorcycles")
        post.await<AdPriceFragment>()
        post.tap("Next")
        awaitShowing({ post.texts() }) { "This field is required." in post.texts() }
        post.type(R.id.ad_price, "1200")
        // The price, its currency and Next show, and no salary type.
        post.assertSeen(R.id.ad_price, R.id.tv_currency, R.id.btnNextAction)
        assertFalse(post.step()!!.requireView().findViewById<View>(R.id.rbSalaryFixed).isShown)
        // The hint "Price" reads inside the price's input; below it the options, each label with its switch at the end of its row.
        val price = post.step()!!.requireView().findViewById<View>(R.id.ad_price)
        val input = price.findViewById<View>(R.id.etInput)
        assertTrue(input.onScreen().contains(price.findViewById<View>(R.id.tvHint).onScreen()))
        val rows = post.step()!!.requireView().findViewById<RecyclerView>(R.id.rvAttributes).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val (labels, switches) = listOf(R.id.tv_label, R.id.swChecker).map { id -> rows.map { it.findViewById<View>(id) } }
        assertEquals(listOf("Negotiable", "Exchange"), labels.map { (it as TextView).text.toString() })
        for (column in listOf(labels, switches)) assertSeenInOrder(post.activity.findViewById(R.id.toolbar), input, *column.toTypedArray())
        labels.zip(switches).forEach { (label, switch) -> assertOnOneRow(label, switch) }
        post.tap("USD")
        val currencies = (Windows.dialog { it is AlertDialog } as AlertDialog).listView
        currencies.performItemClick(null, (0 until currencies.count).first { currencies.adapter.getItem(it).toString() == "EUR" }, 0)
        post.tap("Next")
        assertEquals(SelectLocationActivity::class.java.name, post.opened().component!!.className)
        assertEquals("1200", postedDraft().price.toString())
        assertEquals(2, postedDraft().currencyId)
        post.close()
    }
}

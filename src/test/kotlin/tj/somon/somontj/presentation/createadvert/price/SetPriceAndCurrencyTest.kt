package tj.somon.somontj.presentation.createadvert.price

import androidx.appcompat.app.AlertDialog
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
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
        post.tap("USD")
        val currencies = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        currencies.performItemClick(null, (0 until currencies.count).first { currencies.adapter.getItem(it).toString() == "EUR" }, 0)
        post.tap("Next")
        assertEquals(SelectLocationActivity::class.java.name, post.opened().component!!.className)
        assertEquals("1200", postedDraft().price.toString())
        assertEquals(2, postedDraft().currencyId)
        post.close()
    }
}

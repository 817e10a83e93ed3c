package tj.somon.somontj

import android.content.Intent
import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.personal.detail.MyAdvertCard
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/**
 * Job 70: "Raise" on the card of my advert raised today (Menu → My adverts → its row) offers a paid
 * raise with the free one's countdown; paying from the wallet charges the tariff and raises it.
 */
@RunWith(RobolectricTestRunner::class)
class PaidRaiseAdvertTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun payingFromTheWalletRaisesTheAdvert() {
        val user = server.store.users.getValue(1)
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }.apply { raised = server.store.now() - 60_000 }
        val balance = user.balance
        card = MyAdvertCard(server, advert)

        Windows.tap("Raise")
        // The app's starts are recorded together: the card's own, from My adverts, comes before the one Raise makes.
        lateinit var intent: Intent
        awaitShowing { shadowOf(card.activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className != PersonalAdvertActivity::class.java.name }?.also { intent = it } != null }
        assertEquals(PaidRiseAdvertActivity::class.java.name, intent.component?.className)
        val activity = card.app.activities.open(PaidRiseAdvertActivity::class.java, intent)
        val pay = activity.findViewById<View>(R.id.btnPay)
        awaitShowing({ Windows.viewTexts() }) { pay.isShown && pay.isEnabled && Windows.viewTexts().any { it.startsWith("Free raise in 23 hours ") } }
        assertEquals(true, "The ad can be raised for free every 24 hours" in Windows.viewTexts())
        assertSeenInOrder(activity, R.id.tvRiseInterval, R.id.tvRiseDate, R.id.tvBalance, R.id.tvToPay, R.id.btnPay)

        pay.performClick()
        awaitShowing({ Windows.viewTexts() }) { activity.findViewById<View>(R.id.btnFinish).isShown && "Free raise in 24 hours" in Windows.viewTexts() }
        assertEquals(balance - server.store.tariffs.getValue("update").last().third, user.balance, 0.001)
        assertEquals(true, advert.raised > server.store.now() - 60_000)
    }
}

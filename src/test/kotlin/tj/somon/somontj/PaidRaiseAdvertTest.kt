package tj.somon.somontj

import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.utils.AppSettings

/** Job 70: the owner buys a paid raise from the wallet; the server charges the tariff and raises the advert. */
@RunWith(RobolectricTestRunner::class)
class PaidRaiseAdvertTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun payingFromTheWalletRaisesTheAdvert() {
        AppSettings.storeAntiblockServer(server.address)
        val user = server.store.users.values.first { it.phone == "+10000000002" }
        AppSettings.loginPref.edit().putString(AppSettings.KEY_TOKEN, server.store.login(user.phone)).commit()
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        val balance = user.balance
        val before = advert.raised

        val intent = PaidRiseAdvertActivity.getStartIntent(RuntimeEnvironment.getApplication(), advert.id)
        val activity = Robolectric.buildActivity(PaidRiseAdvertActivity::class.java, intent).setup().get()
        val pay = activity.findViewById<View>(R.id.btnPay)
        awaitMain { pay.visibility == View.VISIBLE && pay.isEnabled }

        pay.performClick()
        awaitMain { advert.raised > before && activity.findViewById<View>(R.id.btnFinish).visibility == View.VISIBLE }
        // The activity offers the last tariff of the list.
        val tariff = server.store.tariffs.getValue("update").last()
        assertEquals(balance - tariff.third, user.balance, 0.001)
        assertTrue(advert.raised > before)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnFinish).visibility)
    }
}

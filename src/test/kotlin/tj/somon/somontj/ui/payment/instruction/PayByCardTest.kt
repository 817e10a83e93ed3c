package tj.somon.somontj.ui.payment.instruction

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment

/**
 * Job 78: a card top-up opens the bank's JCC form for a new order; back from it, the check credits
 * the wallet only once the card was charged. A web purchase opens its order's payment page; a Viva
 * order, once paid, closes the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class PayByCardTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun theFormIsShownAndOnlyAPaidOrderClosesTheWallet() {
        wallet = WalletScreens(server, "+10000000078")
        val user = server.store.users.values.single { it.phone == "+10000000078" }
        fun payByCard(): String {
            val top = wallet.compose<ReplenishingWalletFragment>()
            awaitShowing({ top.texts() }) { "Bank card (JCC)" in top.texts() }
            top.tap("Bank card (JCC)")
            top.type("15")
            top.tap("Top up")
            val form = wallet.await<JccPaymentFormFragment>().requireView().findViewById<WebView>(R.id.wvJccPurchaseView)
            // The form goes in base64: other data is read as a URL, cut at a '#' and unescaped at a '%'.
            val page = shadowOf(form).lastLoadData
            assertEquals("base64", page.encoding)
            return String(Base64.decode(page.data, Base64.DEFAULT))
        }

        // Back from the form without paying: the check fails and nothing is credited.
        val first = payByCard()
        val order = server.store.payments.last { it.userId == user.id && it.system == "JCC" }
        assertTrue(first, first.contains("15.00 $ by JCC, order ${order.pk} (wait)"))
        wallet.activity.onBackPressedDispatcher.onBackPressed()
        awaitShowing { wallet.dialogMessage() == wallet.activity.getString(R.string.dialog_server_error_description) }
        assertEquals(0.0, user.balance, 0.001)
        wallet.messageDialog()!!.dismiss()

        payByCard()
        server.store.settled += server.store.payments.last { it.system == "JCC" }.pk.toString()
        wallet.activity.onBackPressedDispatcher.onBackPressed()
        awaitShowing { wallet.activity.isFinishing }
        assertEquals(15.0, user.balance, 0.001)
    }

    @Test
    fun aWebPurchaseOpensItsPageAndAPaidVivaOrderClosesTheWallet() {
        wallet = WalletScreens(server, "+10000000078")
        val top = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ top.texts() }) { "Other payment methods" in top.texts() }
        top.type("15")
        top.tap("Other payment methods")
        val others = wallet.compose<PaymentsListFragment>()
        awaitShowing({ others.texts() }) { "Bank card (online)" in others.texts() }
        others.tap("Bank card (online)")
        others.tap("Top up")

        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        awaitShowing({ started }) { generateSequence { app.nextStartedActivity }.forEach { started += it }; started.any { it.action == Intent.ACTION_VIEW } }
        val order = server.store.payments.single { it.system == "Web" }
        assertEquals(15.0, order.total, 0.001)
        assertEquals(listOf("${server.store.baseUrl}/payapi/checkout/${order.pk}/"), started.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })

        // A card paid on Viva's page closes the wallet once the check finds the order paid.
        others.tap("Bank card (Viva)")
        others.tap("Top up")
        awaitShowing { shadowOf(wallet.activity).peekNextStartedActivityForResult() != null }
        val page = shadowOf(wallet.activity).nextStartedActivityForResult
        server.store.settled += server.store.payments.single { it.system == "Viva" }.pk.toString()
        shadowOf(wallet.activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
        awaitShowing { wallet.activity.isFinishing }
    }
}

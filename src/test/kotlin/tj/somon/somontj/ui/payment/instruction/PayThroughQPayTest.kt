package tj.somon.somontj.ui.payment.instruction

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment
import tj.somon.somontj.util.CustomFormats

/** Job 77: a QPay top-up lists the bank apps for a new order; back from the bank app, even after the system ended the app meanwhile, the status check credits it once the bank has paid, and the menu's wallet card shows it. */
@RunWith(RobolectricTestRunner::class)
class PayThroughQPayTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun banksAreOfferedAndThePaidOrderReachesTheWallet() {
        wallet = WalletScreens(server, "+10000000077")
        val user = server.store.users.values.single { it.phone == "+10000000077" }
        val top = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ top.texts() }) { "QPay" in top.texts() }
        top.tap("QPay")
        top.type("30")
        top.tap("Top up")

        val banks = wallet.await<QPayPaymentInstructionFragment>().requireView().findViewById<RecyclerView>(R.id.rvBanks)
        fun names() = (0 until banks.childCount).map { banks.getChildAt(it).findViewById<TextView>(R.id.tvBankName).text.toString() }
        awaitShowing({ names() }) { names() == listOf("Khan Bank", "State Bank") }
        // Each bank is a row to tap, its logo and name 16dp in.
        val rows = (0 until banks.childCount).map { banks.getChildAt(it) }
        assertSeenInOrder(wallet.activity.findViewById(R.id.toolbar), *rows.toTypedArray())
        val dp = wallet.activity.resources.displayMetrics.density
        for (row in rows) {
            val logo = row.findViewById<View>(R.id.ivBankLogo)
            assertTrue(row.height >= 48 * dp && logo.isShown && logo.height >= 40 * dp && logo.onScreen().left >= 16 * dp)
            assertTrue(row.findViewById<View>(R.id.tvBankName).onScreen().left >= logo.onScreen().right)
        }
        // Each shows the logo that the server serves.
        awaitShowing { rows.all { it.findViewById<ImageView>(R.id.ivBankLogo).drawable != null } }
        val order = server.store.payments.single { it.userId == user.id && it.system == "QPay" }
        assertEquals("wait", order.status)

        // The bank app pays the order; coming back from it starts the status check.
        server.store.settled += order.pk.toString()
        banks.getChildAt(0).performClick()
        val bankApp = shadowOf(wallet.activity).nextStartedActivityForResult
        assertEquals("khanbank://q?qPay_QRcode=${order.pk}", bankApp.intent.dataString)
        // The system ends the app while the bank app is open; the wallet, made anew, still checks that order.
        wallet.restoreInNewProcess()
        shadowOf(wallet.activity).receiveResult(bankApp.intent, Activity.RESULT_CANCELED, null)
        awaitShowing { wallet.activity.isFinishing }
        assertEquals("completed", order.status)
        assertEquals(30.0, user.balance, 0.001)
        assertEquals(wallet.activity.getString(R.string.refill_payment_success_message), ShadowToast.getTextOfLatestToast())
        shadowOf(wallet.menu.activity).receiveResult(wallet.activity.intent, shadowOf(wallet.activity).resultCode, null)
        val balance = CustomFormats.formatPriceExact(wallet.activity, 30.0)
        awaitShowing({ wallet.menu.texts() }) { wallet.menu.texts().any { balance in it } }
    }
}

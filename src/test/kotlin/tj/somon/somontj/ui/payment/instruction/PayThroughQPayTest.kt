package tj.somon.somontj.ui.payment.instruction

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Calls
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.recordingView
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData

/** Job 77: a QPay top-up lists the bank apps for a new order, and the status check credits it once the bank has paid. */
@RunWith(RobolectricTestRunner::class)
class PayThroughQPayTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun banksAreOfferedAndThePaidOrderReachesTheWallet() {
        val user = server.signIn("+10000000077")
        val fragment = QPayPaymentInstructionFragment()
        (hiltComponentOf(fragment) as QPayPaymentInstructionFragment_GeneratedInjector).injectQPayPaymentInstructionFragment(fragment)
        val calls = Calls()
        val presenter = fragment.presenterProvider.get().apply { applyArguments(QPayPendingTransactionData(amount = 3000.0)) }
        presenter.attachView(recordingView(QPayPaymentInstructionView::class.java, calls))
        awaitMain { calls.has("showQPayBanksToPay") }
        val banks = (calls.arg("showQPayBanksToPay") as QPayModel).deeplinks
        val order = server.store.payments.single { it.userId == user.id && it.system == "QPay" }
        assertEquals(listOf("Khan Bank", "State Bank"), banks.map { it.name })
        assertTrue(banks.all { it.orderId == order.pk.toString() && it.link.endsWith("=${order.pk}") })
        assertEquals("wait", order.status)

        // The bank app pays the order; the check the user starts on coming back credits the wallet.
        server.store.settled += order.pk.toString()
        presenter.onBankSelected(banks.first().orderId)
        presenter.checkPaymentStatus()
        awaitMain { calls.has("showPaymentSuccess") }
        assertEquals("completed", order.status)
        assertEquals(3000.0, user.balance, 0.001)
    }
}

package tj.somon.somontj.ui.payment.instruction

import com.aldenex.base.NavigationCommand
import tj.somon.somontj.awaitMain
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.recordOnMain
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletEvent
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletState
import tj.somon.somontj.ui.payment.main.payment.paymentmain.walletTopUp

/** Job 78: a card top-up opens the bank's JCC form for a new order, and the check credits the wallet only once the card was charged. */
@RunWith(RobolectricTestRunner::class)
class PayByCardTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theFormIsShownAndOnlyAPaidOrderClosesTheScreen() {
        val user = server.signIn("+10000000078")
        val vm = walletTopUp()
        val navigation = mutableListOf<NavigationCommand>()
        val effects = mutableListOf<ReplenishingWalletState>()
        val recordings = listOf(vm.provideNavigation().recordOnMain(navigation), vm.provideEffect().recordOnMain(effects))
        try {
            awaitMain { (vm.provideState().value as ReplenishingWalletState.UiState).paymentOptions.isNotEmpty() }
            vm.processUIEvent(ReplenishingWalletEvent.OnAmountChanged("1500"))
            vm.processUIEvent(ReplenishingWalletEvent.OnMethodSelected("jcc"))
            vm.processUIEvent(ReplenishingWalletEvent.OnSubmitClick("1500"))
            awaitMain { navigation.isNotEmpty() }
            val toForm = navigation.single() as NavigationCommand.To
            val order = server.store.payments.single { it.userId == user.id && it.system == "JCC" }
            assertEquals(R.id.jccPaymentFormFragment, toForm.id)
            @Suppress("DEPRECATION")
            assertTrue((toForm.bundle!!.get(HtmlForm::class.java.name) as HtmlForm).form!!.contains("order ${order.pk}"))
            assertEquals(1500.0, order.total, 0.001)

            // Back from the form without paying: the check fails and nothing is credited.
            vm.processUIEvent(ReplenishingWalletEvent.JccCheckPurchase)
            awaitMain { effects.isNotEmpty() }
            assertEquals(ReplenishingWalletState.Effect.PurchaseError, effects.single())
            assertEquals(0.0, user.balance, 0.001)

            server.store.settled += order.pk.toString()
            vm.processUIEvent(ReplenishingWalletEvent.JccCheckPurchase)
            awaitMain { effects.size == 2 }
            assertEquals(ReplenishingWalletState.Effect.CloseScreen, effects[1])
            assertEquals(1500.0, user.balance, 0.001)
        } finally {
            recordings.forEach { it.cancel() }
        }
    }
}

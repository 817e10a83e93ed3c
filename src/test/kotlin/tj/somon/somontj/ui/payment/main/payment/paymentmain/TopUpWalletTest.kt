package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.base.NavigationCommand
import tj.somon.somontj.awaitMain
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.recordOnMain
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_GeneratedInjector
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListState
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/** The wallet top-up screen's view model as the screen gets it: injected factory, no advert, no tariff. */
fun walletTopUp(): ReplenishingWalletViewModel {
    val fragment = ReplenishingWalletFragment()
    (hiltComponentOf(fragment) as ReplenishingWalletFragment_GeneratedInjector).injectReplenishingWalletFragment(fragment)
    return fragment.factory.create(-1, null)
}

/** Job 75: the top-up screen offers the server's payment methods, checks the amount and leads on to the chosen one. */
@RunWith(RobolectricTestRunner::class)
class TopUpWalletTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun methodsComeFromTheServerAndTheChosenOneOpensWithTheAmount() {
        server.signIn("+10000000075")
        val vm = walletTopUp()
        val navigation = mutableListOf<NavigationCommand>()
        val recording = vm.provideNavigation().recordOnMain(navigation)
        fun ui() = vm.provideState().value as ReplenishingWalletState.UiState
        try {
            awaitMain { !ui().isLoading && ui().paymentOptions.isNotEmpty() }
            assertEquals(listOf("Mobile balance", "QPay", "Bank card (JCC)"), ui().paymentOptions.map { it.title })
            assertEquals(true, ui().isAnotherPaymentOptionsAvailable)

            // Below the minimum the amount is refused and "another method" does not open.
            vm.processUIEvent(ReplenishingWalletEvent.OnAmountChanged("500"))
            vm.processUIEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod)
            awaitMain { ui().amountInput == "500" }
            assertNotNull(ui().amountError)

            vm.processUIEvent(ReplenishingWalletEvent.OnAmountChanged("2000"))
            vm.processUIEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod)
            awaitMain { navigation.isNotEmpty() }
            assertEquals(R.id.paymentsListFragment, (navigation.single() as NavigationCommand.To).id)

            vm.processUIEvent(ReplenishingWalletEvent.OnMethodSelected("phone_balance"))
            vm.processUIEvent(ReplenishingWalletEvent.OnSubmitClick("2000"))
            awaitMain { navigation.size == 2 }
            val toPhone = navigation[1] as NavigationCommand.To
            assertEquals(R.id.paymentPhoneFragment, toPhone.id)
            @Suppress("DEPRECATION")
            assertEquals(2000.0, (toPhone.bundle!!.get(PaymentPhoneData::class.java.name) as PaymentPhoneData).priceAmount, 0.001)
        } finally {
            recording.cancel()
        }

        // "Another method" lists the methods the first screen leaves out.
        val others = PaymentsListFragment()
        (hiltComponentOf(others) as PaymentsListFragment_GeneratedInjector).injectPaymentsListFragment(others)
        val list = others.factory.create(-1, 2000.0)
        awaitMain { (list.provideState().value as PaymentsListState.UiState).paymentTypes.isNotEmpty() }
        assertEquals(listOf("Bank card (Viva)", "Google Play"), (list.provideState().value as PaymentsListState.UiState).paymentTypes.map { it.paymentName })
    }
}

package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.base.NavigationCommand
import androidx.lifecycle.ViewModelProvider
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.recordOnMain
import tj.somon.somontj.ui.payment.WalletScreens

/** The top-up amount rules: both bounds inclusive, a comma read as the decimal point, and an empty amount refused. */
@RunWith(RobolectricTestRunner::class)
class WalletAmountRulesTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun theAmountIsCheckedAgainstTheBounds() {
        wallet = WalletScreens(server, "+10000000076")
        val vm = ViewModelProvider(wallet.await<ReplenishingWalletFragment>())[ReplenishingWalletViewModel::class.java]
        val navigation = mutableListOf<NavigationCommand>()
        val recording = vm.provideNavigation().recordOnMain(navigation)
        fun ui() = vm.provideState().value as ReplenishingWalletState.UiState
        fun enter(amount: String): String? {
            vm.processUIEvent(ReplenishingWalletEvent.OnAmountChanged(amount))
            awaitMain { ui().amountInput == amount }
            return ui().amountError
        }
        try {
            awaitMain { !ui().isLoading && ui().paymentOptions.isNotEmpty() }
            val tooSmall = "The amount must be at least 1 ${ui().currencySymbol}"
            val tooBig = "You can top up at most 5000 ${ui().currencySymbol}"

            assertNull(enter("1"))
            assertNull(enter("5000"))
            assertEquals(tooSmall, enter("0,99"))
            // "5000,5" is above the maximum only when the comma is read as the decimal point.
            assertEquals(tooBig, enter("5000,5"))
            // "Another method" refuses an amount above the maximum with the maximum's message.
            vm.processUIEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod)
            assertEquals(tooBig, ui().amountError)

            // An empty amount shows no error while typing, but "another method" refuses it.
            assertNull(enter(""))
            vm.processUIEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod)
            awaitMain { ui().amountError != null }
            assertEquals(tooSmall, ui().amountError)
            assertTrue(navigation.isEmpty())
        } finally {
            recording.cancel()
        }
    }
}

package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.Purchase
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.recordOnMain
import tj.somon.somontj.signIn

/** Job 76: the store's products come from the server, and a purchase is verified there before it is consumed. */
@RunWith(RobolectricTestRunner::class)
class PayWithPlayBillingTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun skusAreRequestedAndOnlyAPaidPurchaseIsConsumed() {
        val user = server.signIn("+10000000076")
        val fragment = BillingScreenFragment()
        (hiltComponentOf(fragment) as BillingScreenFragment_GeneratedInjector).injectBillingScreenFragment(fragment)
        val vm = fragment.factory.create()
        val effects = mutableListOf<BillingScreenState>()
        val recording = vm.provideEffect().recordOnMain(effects)
        try {
            vm.processUIEvent(BillingScreenEvent.BillingInitialized)
            awaitMain { effects.any { it is BillingScreenState.Effect.RequestSku } }
            val skus = effects.filterIsInstance<BillingScreenState.Effect.RequestSku>().single().skuItems
            assertEquals(listOf("wallet_5", "wallet_10", "wallet_20"), skus)

            // Play has not charged this token: the server refuses it, and the screen shows the error.
            val purchase = Purchase("""{"productId":"wallet_10","purchaseToken":"token-76","purchaseState":1}""", "signature")
            vm.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
            awaitMain { (vm.provideState().value as BillingScreenState.UiState).isError }
            assertEquals(0.0, user.balance, 0.001)

            server.store.settled += "token-76"
            vm.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
            awaitMain { effects.any { it is BillingScreenState.Effect.ConsumePurchase } }
            assertEquals(10.0, user.balance, 0.001)
        } finally {
            recording.cancel()
        }
    }
}

package tj.somon.somontj.ui.payment.main.billing

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.allViews
import com.android.billingclient.api.Purchase
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment

/** Job 76: Google Play, among the other methods, opens the store's billing screen; a purchase is credited only once the server has verified it. */
@RunWith(RobolectricTestRunner::class)
class PayWithPlayBillingTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun thePlayPurchaseIsVerifiedBeforeItIsCredited() {
        wallet = WalletScreens(server, "+10000000076")
        val user = server.store.users.values.single { it.phone == "+10000000076" }
        val top = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ top.texts() }) { "Other payment methods" in top.texts() }
        top.type("10")
        top.tap("Other payment methods")
        val others = wallet.compose<PaymentsListFragment>()
        awaitShowing({ others.texts() }) { "Google Play" in others.texts() }
        others.tap("Google Play")
        others.tap("Top up")
        fun play() = Windows.dialog { it.window!!.decorView.allViews.any { v -> v is ViewRootForTest } }
        awaitShowing { play() != null }
        val dialog = ComposeUi { play()!!.window!!.decorView }
        awaitShowing({ dialog.texts() }) { "Top up through Google Play" in dialog.texts() }
        dialog.tap("Next")

        // Play's billing service is not on this machine: the store's screen offers to try again.
        val billing = wallet.await<BillingScreenFragment>()
        val bar = wallet.activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Amount: Choose how much to top up through Google Play", "${bar.title}: ${bar.subtitle}")
        val screen = ComposeUi { billing.requireView() }
        awaitShowing({ screen.texts() }) { "Try again" in screen.texts() }

        // A purchase as Play's listener hands it to the screen: credited once the server verified that Play charged it.
        server.store.settled += "token-76"
        billing.viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(Purchase("""{"productId":"wallet_10","purchaseToken":"token-76","purchaseState":1}""", "sig")))
        awaitShowing { user.balance == 10.0 }
    }
}

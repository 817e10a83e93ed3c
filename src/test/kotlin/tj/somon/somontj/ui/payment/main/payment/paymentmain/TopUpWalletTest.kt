package tj.somon.somontj.ui.payment.main.payment.paymentmain

import android.view.View
import android.widget.ImageButton
import androidx.core.view.allViews
import coil3.SingletonImageLoader
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment

/** Job 75: the menu's wallet card opens the top-up screen with the server's methods, their logos and sums; too large an amount is refused, and "other payment methods" lists the other methods, whose back arrow returns to the top-up. */
@RunWith(RobolectricTestRunner::class)
class TopUpWalletTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun theServersMethodsAreOfferedAndAnotherWayListsTheRest() {
        wallet = WalletScreens(server, "+10000000075")
        val screen = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ screen.texts() }) { "QPay" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Mobile balance", "QPay", "Bank card (JCC)", "Terminal or bank transfer", "10.00 $")))
        assertFalse(screen.texts().any { it.startsWith("The amount must be at least") })
        // Each method's logo is fetched from the server into Coil's disk cache; Robolectric's legacy
        // graphics can't decode it further.
        val images = SingletonImageLoader.get(wallet.activity).diskCache!!
        val logos = listOf("phone_balance", "q_pay", "jcc", "manual").map { "${server.store.baseUrl}/payapi/logos/$it.jpg" }
        awaitShowing({ logos.filter { images.openSnapshot(it)?.use { true } == null } }) { logos.all { images.openSnapshot(it)?.use { true } == true } }

        screen.type("6000")
        awaitShowing({ screen.texts() }) { screen.texts().count { it == "You can top up at most 5000 $" } == 2 }
        screen.tap("20.00 $")
        awaitShowing({ screen.texts() }) { "20" in screen.texts() && screen.texts().count { it.startsWith("You can top up at most") } == 1 }

        screen.tap("Other payment methods")
        val others = wallet.compose<PaymentsListFragment>()
        awaitShowing({ others.texts() }) { others.texts().containsAll(listOf("Bank card (Viva)", "Google Play")) }
        assertFalse(others.texts().contains("QPay"))
        // The bar shows its back arrow, as NewPaymentActivity sets its listener.
        val back = wallet.activity.findViewById<View>(R.id.toolbar).allViews.filterIsInstance<ImageButton>().single { it.isShown }
        assertTrue(back.width >= 40 * wallet.activity.resources.displayMetrics.density && back.drawable != null)
        back.performClick()
        wallet.await<ReplenishingWalletFragment>()
    }
}

/*
 * Drives the wallet through the server's "Terminal or bank transfer" method with an amount of 10
 * and reaches the instructions screen. It checks the title and first section against the app's
 * strings. It also checks that the third section is non-blank and carries exactly one URL span,
 * pointing at the help link. Tapping the exit button must finish the wallet activity.
 */
package tj.somon.somontj.ui.payment.instruction

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment

/** Job 80: the server's terminal or transfer method leads to the payment instructions, whose button leaves the payment. */
@RunWith(RobolectricTestRunner::class)
class PaymentInstructionsTest {
    /**
     * A fresh stub backend is started for each test instance.
     */
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        // The wallet's activities and the menu are closed before the backend they talk to is
        // stopped.
        wallet.close()
        server.stop()
    }

    @Test
    fun theStepsAreShownAndExitClosesThePayment() {
        wallet = WalletScreens(server, "+10000000080")
        val top = wallet.compose<ReplenishingWalletFragment>()
        // The method appears only once the server's payment options have loaded.
        awaitShowing({ top.texts() }) { "Terminal or bank transfer" in top.texts() }
        top.tap("Terminal or bank transfer")
        top.type("10")
        top.tap("Top up")

        val steps = wallet.await<PaymentInstructionFragment>().requireView()
        assertEquals(wallet.activity.getString(R.string.payment_text_title), steps.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(wallet.activity.getString(R.string.payment_text_section_1), steps.findViewById<TextView>(R.id.tv_section_1).text.toString())
        assertTrue(steps.findViewById<TextView>(R.id.tvSection3).text.isNotBlank())
        // Its support line links to the help address.
        val support = steps.findViewById<TextView>(R.id.tvSection3).text as Spanned
        // Comparing lists means a second link or a missing link both fail.
        assertEquals(listOf(wallet.activity.getString(R.string.help_link)), support.getSpans(0, support.length, URLSpan::class.java).map { it.url })

        steps.findViewById<View>(R.id.exitPayment).performClick()
        // Finishing is checked right after the click, with no waiting.
        assertTrue(wallet.activity.isFinishing)
    }
}

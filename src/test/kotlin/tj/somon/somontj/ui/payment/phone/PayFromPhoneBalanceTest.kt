package tj.somon.somontj.ui.payment.phone

import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.payment.WalletScreens
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment

/** Job 79: the wallet is topped up from the phone balance once the code sent to that phone is entered; backing out of the phone screen first leaves Top up working. */
@RunWith(RobolectricTestRunner::class)
class PayFromPhoneBalanceTest {
    private val server = BackendServer().start()
    private lateinit var wallet: WalletScreens

    @After
    fun stop() {
        wallet.close()
        server.stop()
    }

    @Test
    fun theCodeFromTheSmsTopsUpTheWallet() {
        wallet = WalletScreens(server, "+10000000079")
        val user = server.store.users.values.single { it.phone == "+10000000079" }
        val top = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ top.texts() }) { "Mobile balance" in top.texts() }
        top.tap("Mobile balance")
        top.type("25")
        top.tap("Top up")
        // Backing out of the phone screen leaves Top up working. A Top up left loading would animate
        // for ever, so until it is tapped again frames come only as the clock moves (the phone screen then waits for one).
        wallet.await<PaymentPhoneFragment>()
        ShadowChoreographer.setPaused(true)
        wallet.activity.onBackPressedDispatcher.onBackPressed()
        val again = wallet.compose<ReplenishingWalletFragment>()
        awaitShowing({ again.texts() }) { "Mobile balance" in again.texts() }
        again.tap("Top up")
        ShadowChoreographer.setPaused(false)

        val phone = wallet.await<PaymentPhoneFragment>().requireView().also { awaitShowing { it.isLaidOut } }
        assertEquals("Enter the phone number to pay 25 from its balance", phone.findViewById<TextView>(R.id.textDescription).text.toString())
        // The number's field, labelled, with its code before it on its row, above Next.
        assertSeenInOrder(wallet.activity, R.id.textDescription, R.id.phone_layout, R.id.btnNextAction)
        assertOnOneRow(phone.findViewById(R.id.sp_prefix), phone.findViewById(R.id.phone_layout))
        assertEquals("Phone", phone.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_layout).hint.toString())
        phone.findViewById<EditText>(R.id.phone).setText("2025550179")
        phone.findViewById<TextView>(R.id.btnNextAction).performClick()
        val code = wallet.await<PaymentCodeFragment>().requireView()
        awaitShowing { server.store.sentCodes.containsKey("+12025550179") }
        assertEquals("Enter the code sent to +12025550179", code.findViewById<TextView>(R.id.textDescription).text.toString())
        // The countdown to sending the code again reads dark on white, between the code and Next.
        assertSeenInOrder(wallet.activity, R.id.textDescription, R.id.set_code, R.id.tvReSendCode, R.id.btnNextAction)
        assertTrue(Color.luminance(code.findViewById<TextView>(R.id.tvReSendCode).currentTextColor) < 0.5f)

        code.findViewById<EditText>(R.id.etInput).setText("0000")
        code.findViewById<TextView>(R.id.btnNextAction).performClick()
        awaitShowing { wallet.dialogMessage() == "Wrong code." }
        assertEquals(0.0, user.balance, 0.001)

        code.findViewById<EditText>(R.id.etInput).setText(server.store.sentCodes.getValue("+12025550179"))
        code.findViewById<TextView>(R.id.btnNextAction).performClick()
        awaitShowing { wallet.activity.isFinishing }
        assertEquals(25.0, user.balance, 0.001)
    }
}

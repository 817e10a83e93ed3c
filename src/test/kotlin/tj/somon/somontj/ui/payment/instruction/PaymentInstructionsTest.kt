package tj.somon.somontj.ui.payment.instruction

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import tj.somon.somontj.awaitMain
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.payment.NewPaymentActivity

/** Job 80: the payment screen's instructions page shows the terminal and manual payment steps, and its button leaves the payment. */
@RunWith(RobolectricTestRunner::class)
class PaymentInstructionsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theStepsAreShownAndExitClosesThePayment() {
        server.signIn("+10000000080")
        val controller = Robolectric.buildActivity(NewPaymentActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.paymentInstructionFragment)
            awaitMain { activity.findViewById<TextView?>(R.id.tv_section_1) != null }
            assertEquals(activity.getString(R.string.payment_text_section_1), activity.findViewById<TextView>(R.id.tv_section_1).text.toString())
            assertTrue(activity.findViewById<TextView>(R.id.tvSection3).text.isNotBlank())

            activity.findViewById<View>(R.id.exitPayment).performClick()
            assertTrue(activity.isFinishing)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}

/*
 * Walks through adding a second phone: from the edit form's add-phone button to the number entry
 * screen, then to the code screen. At each step it checks the stub's sentCodes map and the user's
 * phones list. The wrong code is picked so that it always differs from the one sent. A resend is
 * forced by removing the code and advancing the main looper by 60 s, and the last code is read
 * back from the store.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone

import android.os.Looper
import android.view.View
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.settings.ProfileEditFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment
import java.time.Duration

/** Job 91: I add a second phone to my profile; the server sends it a code, refuses a wrong one and adds the phone for the sent one. */
@RunWith(RobolectricTestRunner::class)
class AddPhoneTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun theSentCodeAddsThePhone() {
        val alice = server.store.users.getValue(1)
        // The spinner's country code plus the typed "0000000091" must make exactly this string, or
        // the sentCodes checks below fail.
        val phone = "+10000000091"
        tab = MenuTab(server, alice.phone)
        tab.menu()
        // Goes straight to the edit form through the navigation controller, without passing
        // through the profile screen.
        tab.nav.navigate(R.id.profileEditFragment)
        tab.await<ProfileEditFragment>().requireView().findViewById<View>(R.id.addPhone).performClick()

        val add = tab.await<AddNewPhoneFragment>().requireView()
        // Waits until the spinner has its adapter, so that the number field is filled in only
        // after the country list has loaded.
        awaitShowing { add.findViewById<android.widget.Spinner>(R.id.spinner).adapter != null }
        // Below the bar: the title, the number with its country code on its row, then Confirm.
        val bar = tab.activity.findViewById<View>(R.id.toolbar)
        assertSeenInOrder(bar, add.findViewById(R.id.textTitle), add.findViewById(R.id.phoneInput), add.findViewById(R.id.btnConfirm))
        assertOnOneRow(add.findViewById(R.id.spinner), add.findViewById(R.id.phoneInput))
        add.findViewById<TextView>(R.id.phoneInput).text = "0000000091"
        add.findViewById<View>(R.id.btnConfirm).also { assertTrue(it.isEnabled) }.performClick()

        val verify = tab.await<VerifyPhoneFragment>().requireView()
        assertSeenInOrder(bar, verify.findViewById(R.id.textTitle), verify.findViewById(R.id.pinCode), verify.findViewById(R.id.textResendTimer))
        assertTrue(server.store.sentCodes.containsKey(phone))
        val pin = verify.findViewById<TextView>(R.id.pinCode)
        // Chooses whichever of the two codes was not sent, so the entry is wrong whatever the stub
        // generated.
        pin.text = if (server.store.sentCodes[phone] == "1111") "2222" else "1111"
        awaitShowing { verify.findViewById<TextView>(R.id.textError).text.isNotEmpty() }
        assertEquals("Wrong code.", verify.findViewById<TextView>(R.id.textError).text.toString())
        assertEquals(listOf(alice.phone), alice.phones)
        // Once the countdown ends, the resend label asks the server for a new code.
        server.store.sentCodes.remove(phone)
        // Moves the paused main looper's clock on by 60 s and runs the delayed tasks that fall
        // due, which ends the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        verify.findViewById<View>(R.id.textResendTimer).also { assertTrue(it.isEnabled) }.performClick()
        awaitShowing { server.store.sentCodes.containsKey(phone) }

        pin.text = server.store.sentCodes.getValue(phone)
        awaitShowing({ "${tab.nav.currentDestination?.label} ${alice.phones} error '${verify.findViewById<TextView>(R.id.textError).text}'" }) {
            // A primary fragment that is the edit form again means the code screen has closed
            // after a successful verification.
            tab.host.childFragmentManager.primaryNavigationFragment is ProfileEditFragment
        }
        assertEquals(listOf(alice.phone, phone), alice.phones)
    }
}

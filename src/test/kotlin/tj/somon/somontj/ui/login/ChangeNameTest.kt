package tj.somon.somontj.ui.login

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.view.EditTextComponent

/** Job 48: a newly signed-in user is asked for a name; the saved name reaches the server and login goes on to the PIN offer. */
@RunWith(RobolectricTestRunner::class)
class ChangeNameTest {
    private val server = BackendServer().start()
    private lateinit var login: LogInScreen

    @After
    fun stop() {
        login.close()
        server.stop()
    }

    @Test
    fun theNameIsSavedAndLoginContinues() {
        val phone = "+10000000048"
        login = LogInScreen(server, phone)
        val user = server.store.users.values.single { it.phone == phone }
        login.model.phonePrefix = "+1"
        login.model.phone.value = "0000000048"
        // As the verify screen does once the code signed in a user without a name.
        login.nav.navigate(R.id.logInVerifyCallCodeFragment)
        val verify = login.await<LogInVerifyCallCodeFragment>()
        val dialog = ChangeNameDialogFragment.start(verify.parentFragmentManager).apply { setTargetFragment(verify, 1003) } as DialogFragment
        awaitShowing { dialog.isResumed }

        val alert = dialog.dialog as androidx.appcompat.app.AlertDialog
        val save = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        val name = alert.findViewById<EditTextComponent>(R.id.pnlName)!!
        name.editText!!.setText("Nadia")
        awaitShowing({ "enabled ${save.isEnabled}, name '${name.value}'" }) { save.isEnabled }
        save.performClick()

        awaitShowing({ "name '${user.name}', dialog added ${dialog.isAdded}" }) { user.name == "Nadia" && !dialog.isAdded }
        val next = shadowOf(login.activity).nextStartedActivityForResult
        assertEquals(PinCodeCreateActivity::class.java.name, next.intent.component?.className)
        assertEquals(phone, next.intent.getStringExtra("phone"))
    }
}

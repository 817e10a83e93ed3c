package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import net.syverix.jacars.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.awaitShowing

/**
 * Test helper for the login jobs: the login screen on the backend stand-in (see [signIn]), with its
 * settings loaded; or, given the [intent] that the app started it with, that screen as the app is.
 */
class LogInScreen(server: BackendServer, phone: String? = null, intent: Intent? = null) {
    private val controller = Robolectric.buildActivity(LogInActivity::class.java, intent)
    val activity: LogInActivity get() = controller.get()
    val model: LogInViewModel
    val host: NavHostFragment

    init {
        if (intent == null) signIn(server, phone)
        controller.setup()
        model = ViewModelProvider(activity)[LogInViewModel::class.java]
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitShowing { !model.countries.value.isNullOrEmpty() }
    }

    val nav get() = host.navController

    /** Waits until the login graph shows a [T], resumed. */
    inline fun <reified T : Fragment> await(): T {
        awaitShowing { (host.childFragmentManager.primaryNavigationFragment as? T)?.isResumed == true }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** Types [number] after the country code on the first screen and accepts the terms. */
    fun enterPhone(number: String): View {
        val view = await<LogInFragment>().requireView()
        view.findViewById<TextView>(R.id.textPhone).text = number
        view.findViewById<CompoundButton>(R.id.rbAccept).isChecked = true
        return view
    }

    /**
     * Types a whole [code] into [verify]'s code field, which sends it, in a device's order: the edit's
     * cleared error (the screen's observer posts it) reaches the layout's binding and is drawn on the
     * next frame, long before the server's answer comes. The main looper's tasks run one at a time, in
     * their order, until the error is cleared, and that frame's bindings are applied then; the answer,
     * which may already wait in the queue, comes after.
     */
    fun typeCode(verify: LogInVerifyFragment, code: String) {
        val error = ViewModelProvider(verify)[LogInVerifyViewModel::class.java].error
        var cleared = false
        val clearing = Observer<String> { cleared = true }
        error.observeForever(clearing)
        cleared = false
        verify.requireView().findViewById<TextView>(R.id.pinCode).text = code
        while (!cleared) shadowOf(Looper.getMainLooper()).runOneTask()
        error.removeObserver(clearing)
        DataBindingUtil.getBinding<ViewDataBinding>(verify.requireView())!!.executePendingBindings()
    }

    /**
     * Once the code is taken, waits for the PIN offer that the screen starts, and returns its intent. The app's
     * starts are recorded together: the PIN offer comes after the login screen's own start.
     */
    fun pinOffer(): Intent {
        var pinOffer = shadowOf(activity).nextStartedActivityForResult
        awaitShowing { pinOffer?.intent?.component?.className == PinCodeCreateActivity::class.java.name || false.also { pinOffer = shadowOf(activity).nextStartedActivityForResult } }
        return pinOffer!!.intent
    }

    /** Accepts the PIN offer (see [pinOffer]), and waits until the screen finishes. */
    fun acceptPinOffer() {
        shadowOf(activity).receiveResult(pinOffer(), Activity.RESULT_OK, null)
        awaitShowing { activity.isFinishing }
    }

    /** Lets requests still on their way finish, then closes the screen. */
    fun close() {
        val end = System.currentTimeMillis() + 500
        awaitShowing { System.currentTimeMillis() > end }
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

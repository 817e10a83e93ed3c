package tj.somon.somontj.ui.payment

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import net.syverix.jacars.R
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Test helper for the wallet jobs: the app started with [phone] signed in, the menu tab's wallet
 * card tapped, and the top-up activity it starts opened with that intent.
 */
class WalletScreens(server: BackendServer, phone: String) {
    val menu = AppMenu(server, phone).open()
    private val opened = OpenedActivities()
    var activity: NewPaymentActivity
        private set

    init {
        menu.tap(menu.activity.getString(R.string.my_wallet))
        awaitShowing { shadowOf(menu.activity).peekNextStartedActivityForResult() != null }
        activity = opened.open(NewPaymentActivity::class.java, shadowOf(menu.activity).nextStartedActivityForResult.intent)
    }

    /** The app's process ends while the wallet is in the background; Android makes the wallet anew from its saved state. */
    fun restoreInNewProcess() {
        activity = opened.restoreInNewProcess(activity)
    }

    /** The screen the wallet's graph shows, once it is a resumed [T]. */
    inline fun <reified T : Fragment> await(): T {
        awaitShowing({ shown() }) { (shown() as? T)?.isResumed == true }
        return shown() as T
    }

    fun shown(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /** The Compose content of the screen the graph shows. */
    inline fun <reified T : Fragment> compose(): ComposeUi = await<T>().let { screen -> ComposeUi { screen.requireView() } }

    /** The newest dialog on show with a message, if one shows. */
    fun messageDialog(): Dialog? = Windows.dialog { it.findViewById<TextView>(android.R.id.message) != null }

    /** The message of the dialog on show, if one shows. */
    fun dialogMessage(): String? = messageDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun close() {
        opened.closeAll()
        menu.close()
    }
}

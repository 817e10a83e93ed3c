package tj.somon.somontj.ui.payment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import net.syverix.jacars.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuTab

/**
 * Test helper for the wallet jobs: [phone] signed in, the menu tab's wallet card tapped, and the
 * top-up activity it starts opened with that intent.
 */
class WalletScreens(server: BackendServer, phone: String) {
    private val tab = MenuTab(server, phone)
    private val opened = OpenedActivities()
    val activity: NewPaymentActivity

    init {
        tab.menu().processUIEvent(MenuEvent.OnWalletClick)
        awaitShowing { shadowOf(tab.activity).peekNextStartedActivityForResult() != null }
        activity = opened.open(NewPaymentActivity::class.java, shadowOf(tab.activity).nextStartedActivityForResult.intent)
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

    /** The message of the dialog on show, if one shows. */
    fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun close() {
        opened.closeAll()
        tab.close()
    }
}

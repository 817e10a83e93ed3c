package tj.somon.somontj.ui.menu

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.syverix.creditapplication.awaitMain
import net.syverix.jacars.R
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.utils.AppSettings

/**
 * Test helper for the account jobs: points the app at the backend stand-in, signs [phone] in (no
 * one when null) and opens the menu tab as the main screen holds it (MenuFlowFragment, whose
 * profile graph starts at the menu) in a plain app activity.
 */
class MenuTab(server: BackendServer, phone: String?) {
    private val controller = Robolectric.buildActivity(BaseActivity::class.java)
    val activity: BaseActivity get() = controller.get()
    val host: NavHostFragment
    val nav get() = host.navController
    val prefs = PrefManager(Application.instance, Gson())

    init {
        server.trustItself()
        AppSettings.storeAntiblockServer(server.address)
        ProfileCache.getInstance().profile = null
        if (phone != null) prefs.setLoginToken(server.store.login(phone))
        controller.setup()
        val flow = MenuFlowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        host = flow.childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment
    }

    /** The screen the profile graph shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> screen(): T = host.childFragmentManager.primaryNavigationFragment as T

    /** Waits until the profile graph shows a [T], resumed. */
    inline fun <reified T : Fragment> await(): T {
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? T)?.isResumed == true }
        return screen()
    }

    fun menu(): MenuViewModel = await<MenuFragment>().viewModel

    /** Lets requests still on their way finish, then closes the screen. */
    fun close() {
        val end = System.currentTimeMillis() + 500
        awaitMain { System.currentTimeMillis() > end }
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

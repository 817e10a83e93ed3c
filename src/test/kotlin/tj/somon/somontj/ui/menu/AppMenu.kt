package tj.somon.somontj.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.syverix.jacars.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.settings.ProfileFragment

/**
 * Test helper for the account jobs: the app started as a user starts it (AppActivity, or [intent]
 * as a link or push hands it over) with [phone] signed in (see [signIn]), then its menu tab tapped.
 */
class AppMenu(server: BackendServer, phone: String?, intent: Intent = AppActivity.startIntent(Application.instance)) {
    private val controller = Robolectric.buildActivity(AppActivity::class.java, intent)
    val activity: AppActivity get() = controller.get()

    /** The screens the app starts over its own (login, PIN), opened with the app's intents. */
    val activities = OpenedActivities()

    init {
        signIn(server, phone)
        controller.setup()
        awaitShowing({ activity.supportFragmentManager.fragments }) { main()?.isResumed == true }
    }

    /** Opens the activity that the app started last, with the app's own intent. */
    fun <T : Activity> openStarted(type: Class<T>): T = activities.open(type, shadowOf(activity).nextStartedActivity)

    /** The user comes back to the app from a screen over it. */
    fun returnToApp() {
        controller.pause().resume()
    }

    private fun main() = activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().firstOrNull()

    /** The bottom tabs of the main screen. */
    val tabs: BottomNavigationView get() = main()!!.requireView().findViewById(R.id.bottomNavigation)

    /** The menu tab's graph host, once the tab is shown. */
    val host: NavHostFragment get() = main()!!.childFragmentManager.findFragmentByTag("tab_menu")!!
        .childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment

    /** Taps the menu tab and waits for the menu. */
    fun open(): AppMenu = apply {
        tabs.selectedItemId = R.id.tab_menu
        await<MenuFragment>()
    }

    /** Waits until the menu graph shows a resumed [T]. */
    inline fun <reified T : Fragment> await(): T {
        awaitShowing({ host.childFragmentManager.primaryNavigationFragment }) {
            (host.childFragmentManager.primaryNavigationFragment as? T)?.isResumed == true
        }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** What the menu shows. */
    fun texts(): List<String> {
        wakeCompose()
        return await<MenuFragment>().requireView().composeNodes().map { it.text }.filter { it.isNotEmpty() }
    }

    /** Waits until the menu shows [text], then taps it. */
    fun tap(text: String) {
        awaitShowing({ texts() }) { text in texts() }
        tapText(text)
    }

    /** Taps My profile in the menu and waits until its name and e-mail rows show [name] and [email]. */
    fun awaitProfile(name: String, email: String) {
        tap("My profile")
        val shown = { listOf(R.id.nameBlock, R.id.mailBlock).map { await<ProfileFragment>().requireView().findViewById<View>(it).findViewById<TextView>(R.id.value).text.toString() } }
        awaitShowing(shown) { shown() == listOf(name, email) }
    }

    /** Lets requests still on their way finish, then closes what was opened. */
    fun close() {
        val end = System.currentTimeMillis() + 1000
        awaitShowing { System.currentTimeMillis() > end }
        activities.closeAll()
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

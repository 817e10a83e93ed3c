package tj.somon.somontj.ui.listing.modalviews

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFlowFragment
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.awaitShowing

/** Job 93: in settings I choose the dark theme; it is kept, applied to the app and named in settings. */
@RunWith(RobolectricTestRunner::class)
class ChooseThemeTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        server.stop()
    }

    private fun settingsShown(): SettingsFragment? {
        val flow = tab.activity.supportFragmentManager.fragments.filterIsInstance<MenuFlowFragment>().singleOrNull() ?: return null
        val host = flow.childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as? NavHostFragment ?: return null
        return (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.takeIf { it.isResumed }
    }

    @Test
    fun theDarkThemeIsKeptAndApplied() {
        tab = MenuTab(server, null)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        tab.await<SettingsFragment>().requireView().findViewById<View>(R.id.textSelectTheme).performClick()
        lateinit var sheet: ChangeThemeBottomSheetFragment
        awaitShowing {
            tab.host.childFragmentManager.fragments.filterIsInstance<ChangeThemeBottomSheetFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { sheet = it } != null
        }
        val dialog = sheet.requireView()
        // The sheet's title, then its three choices, each a row at least 48dp tall, 16dp in.
        assertEquals("Theme", dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        val dp = dialog.resources.displayMetrics.density
        listOf(R.id.radioDark, R.id.radioLight, R.id.radioSystem).map { dialog.findViewById<View>(it) }
            .forEach { assertTrue(it.isShown && it.height >= 48 * dp && it.onScreen().left >= 16 * dp) }
        assertEquals(true, dialog.findViewById<android.widget.RadioButton>(R.id.radioSystem).isChecked)

        dialog.findViewById<View>(R.id.radioDark).performClick()
        awaitShowing { settingsShown()?.view?.findViewById<TextView>(R.id.textSelectThemeValue)?.text?.toString() == "Dark" }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, tab.prefs.getThemeModeCode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}

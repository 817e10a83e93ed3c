package tj.somon.somontj.ui.about

import android.content.Intent
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.awaitShowing

/** Job 97: the menu's "About" shows the app's version and build, and its help item opens the help page. */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun aboutShowsTheVersionAndHelpOpensTheHelpPage() {
        tab = MenuTab(server, null)
        val menu = tab.menu()
        menu.processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.ABOUT_APP))
        val about = tab.await<AboutFragment>().requireView()
        awaitShowing { about.findViewById<TextView>(R.id.textVersion).text.isNotEmpty() }
        assertEquals("Version 26.4.0", about.findViewById<TextView>(R.id.textVersion).text.toString())
        assertEquals("Build 2604000", about.findViewById<TextView>(R.id.textVersionCode).text.toString())

        tab.nav.popBackStack()
        menu.processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.FAQ))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.marketplace.example/help", opened.dataString)
    }
}

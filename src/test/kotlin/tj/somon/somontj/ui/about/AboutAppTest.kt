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
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.settings.ProfileFragment

/** Job 97: the menu's "About the app" shows the app's version and build, Back leaves it (and My profile) for the menu, and "Write to support" opens the help page. */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun aboutShowsTheVersionBackLeavesItAndHelpOpensTheHelpPage() {
        app = AppMenu(server, server.store.users.getValue(1).phone).open()
        app.tap("About the app")
        val about = app.await<AboutFragment>().requireView()
        awaitShowing { about.findViewById<TextView>(R.id.textVersion).text.isNotEmpty() }
        assertEquals("Version 26.4.0", about.findViewById<TextView>(R.id.textVersion).text.toString())
        assertEquals("Build 2604000", about.findViewById<TextView>(R.id.textVersionCode).text.toString())

        // The system's Back, as Android hands it to the activity.
        @Suppress("DEPRECATION")
        app.activity.onBackPressed()
        app.await<MenuFragment>()
        app.tap("My profile")
        app.await<ProfileFragment>()
        @Suppress("DEPRECATION")
        app.activity.onBackPressed()
        app.await<MenuFragment>()
        app.tap("Write to support")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.marketplace.example/help", opened.dataString)
    }
}

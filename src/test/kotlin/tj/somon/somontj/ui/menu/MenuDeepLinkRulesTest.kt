package tj.somon.somontj.ui.menu

import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing

/** Signed out, the menu lists only the items that need no account and opens only the settings link. */
@RunWith(RobolectricTestRunner::class)
class MenuDeepLinkRulesTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun signedOutDeepLinksOpenOnlyTheSettings() {
        tab = MenuTab(server, null)
        val menu = tab.menu()
        fun ui() = menu.provideState().value as MenuState.UiState
        assertEquals(listOf(MenuItem.SETTINGS, MenuItem.FAQ, MenuItem.ABOUT_APP), ui().menu)

        // Links are handled in order, so once 999 has opened the settings the others were dropped.
        for (code in listOf(111, 333, 666, 777, 888, 42, 999)) menu.processUIEvent(MenuEvent.OpenScreenFromDeepLink(code))
        awaitShowing({ tab.nav.currentDestination }) { tab.nav.currentDestination?.id == R.id.settingsFragment }
        assertEquals(R.id.menuFragment, tab.nav.previousBackStackEntry?.destination?.id)
    }
}

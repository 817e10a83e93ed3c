package tj.somon.somontj.ui.ds

import androidx.compose.ui.platform.ComposeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab

/** Job 10: the menu's design-system item opens the catalogue screen, composed in the profile graph. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemCatalogueTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun theDesignSystemItemOpensTheCatalogue() {
        tab = MenuTab(server, server.store.users.getValue(1).phone)

        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.DESIGN_SYSTEM))

        val catalogue = tab.await<DesignSystemFragment>()
        val screen = catalogue.requireView() as ComposeView
        assertTrue(screen.hasComposition && screen.childCount > 0)
    }
}

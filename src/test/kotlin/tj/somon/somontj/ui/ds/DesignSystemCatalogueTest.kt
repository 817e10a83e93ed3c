package tj.somon.somontj.ui.ds

import androidx.compose.ui.platform.ComposeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab

/** Job 10: the menu's design-system item opens the catalogue, whose headers open their sample screens in the profile graph. */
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
    fun theDesignSystemItemOpensTheCatalogueAndItsSamples() {
        tab = MenuTab(server, server.store.users.getValue(1).phone)

        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.DESIGN_SYSTEM))

        for ((header, sample) in listOf("Buttons" to ButtonsFragment::class.java, "List items" to ListItemsFragment::class.java)) {
            val catalogue = tab.await<DesignSystemFragment>().requireView() as ComposeView
            awaitShowing({ catalogue.composeTexts() }) { header in catalogue.composeTexts() }
            catalogue.tapText(header)
            awaitShowing({ tab.screen<androidx.fragment.app.Fragment>() }) { sample.isInstance(tab.screen()) && tab.screen<androidx.fragment.app.Fragment>().isResumed }
            val screen = tab.screen<androidx.fragment.app.Fragment>().requireView() as ComposeView
            assertTrue(screen.hasComposition && screen.childCount > 0)
            tab.nav.popBackStack()
        }
    }
}

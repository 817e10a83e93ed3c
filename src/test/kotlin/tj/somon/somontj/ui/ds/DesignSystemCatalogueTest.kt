/*
 * Opens the design-system catalogue from the menu tab and visits four sample screens, each through
 * its header in the catalogue. Each round of the loop waits for the catalogue's Compose text, taps
 * the header, and waits until the expected fragment is the current screen and resumed. It then
 * checks that the screen's Compose texts include the expected strings before popping back. The
 * Choreographer is paused at the start, so frames come only as the clock moves.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.syverix.seller.card.internal.presentation.SellerCardFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab

/** Job 10: the menu's design-system item opens the catalogue, whose headers open their sample screens in the profile graph, each showing its content. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemCatalogueTest {
    private val server = BackendServer().start()
    /**
     * Assigned in the test, after the Choreographer is paused.
     */
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun theDesignSystemItemOpensTheCatalogueAndItsSamples() {
        // The Buttons sample's loading button animates for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        tab = MenuTab(server, server.store.users.getValue(1).phone)

        // Sends the click event straight to the menu's processUIEvent, with no tap on a view.
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.DESIGN_SYSTEM))

        // Each entry holds the header to tap, the fragment class expected to open, and texts that
        // must show on it; the last entry's text comes from user 1's name in the store.
        val samples = listOf(
            Triple("Buttons", ButtonsFragment::class.java, listOf("Enable", "Show icon", "Primary button", "Secondary button")),
            Triple("List items", ListItemsFragment::class.java, listOf("ISOFIX", "Negotiable", "Motors")),
            Triple("Upload video widget", UploadVideoWidgetFragment::class.java, listOf("Upload a video", "Add video")),
            Triple("Seller card flow", SellerCardFragment::class.java, listOf(server.store.users.getValue(1).name)),
        )
        for ((header, sample, shown) in samples) {
            // Looked up again each round, because popBackStack returns to the catalogue.
            val catalogue = tab.await<DesignSystemFragment>().requireView() as ComposeView
            awaitShowing({ catalogue.composeTexts() }) { header in catalogue.composeTexts() }
            catalogue.tapText(header)
            // isInstance checks that the current screen has the sample's class, and isResumed that
            // its view is ready to read.
            awaitShowing({ tab.screen<Fragment>() }) { sample.isInstance(tab.screen()) && tab.screen<Fragment>().isResumed }
            val screen = tab.screen<Fragment>().requireView()
            wakeCompose()
            awaitShowing({ header to screen.composeTexts() }) { screen.composeTexts().containsAll(shown) }
            // Pops the sample, so the next round starts from the catalogue.
            tab.nav.popBackStack()
        }
    }
}

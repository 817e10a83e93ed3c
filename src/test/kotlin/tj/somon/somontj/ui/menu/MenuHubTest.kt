package tj.somon.somontj.ui.menu

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing

/** Job 89: the menu shows my profile, balance and advert counts, and deleting my avatar clears it on the server. */
@RunWith(RobolectricTestRunner::class)
class MenuHubTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun theMenuShowsMyAccountAndDeletesTheAvatar() {
        val alice = server.store.users.getValue(1)
        alice.logo = "${server.store.baseUrl}/media/1.jpg"
        server.store.adverts.values.first { it.userId == alice.id }.status = 2
        tab = MenuTab(server, alice.phone)
        val menu = tab.menu()
        fun ui() = menu.provideState().value as MenuState.UiState

        awaitShowing({ "signed in: ${tab.prefs.isSingIn}, state: ${ui()}" }) { ui().profile != null }
        assertEquals("Alice", ui().profile!!.name)
        assertEquals(2, ui().activeAdsCount)
        assertEquals(3, ui().totalAdsCount)
        assertTrue(ui().balance, ui().balance.contains("50"))
        assertTrue(ui().isAuthenticated && MenuItem.LOG_OUT in ui().menu)

        menu.processUIEvent(MenuEvent.DeleteLogo)
        awaitShowing { alice.logo == null && ui().profile?.logo.isNullOrEmpty() }
    }
}

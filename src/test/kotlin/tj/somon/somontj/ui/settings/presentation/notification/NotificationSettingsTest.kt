package tj.somon.somontj.ui.settings.presentation.notification

import androidx.lifecycle.ViewModelProvider
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsEvent
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsState
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.awaitShowing

/** Job 94: from settings I open notifications and turn push off for everything; the server keeps it and every topic then goes by e-mail only. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun turningPushOffReachesTheServer() {
        tab = MenuTab(server, server.store.users.getValue(1).phone)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        tab.await<SettingsFragment>().requireView().findViewById<android.view.View>(R.id.textNotifications).also { v -> awaitShowing { v.isShown } }.performClick()
        val screen = tab.await<NotificationsFragment>()
        val vm = ViewModelProvider(screen)[NotificationsViewModel::class.java]
        fun items() = (vm.provideState().value as NotificationsState.UiState).items
        awaitShowing { items().any { it is ItemTopic } }
        assertEquals(setOf("Push, E-mail"), items().filterIsInstance<ItemTopic>().map { it.subtitle }.toSet())

        val push = items().filterIsInstance<ItemGlobalNotification>().single { it.notificationType == "push" }
        vm.processUIEvent(NotificationsEvent.GlobalNotificationChanged(push, false))
        awaitShowing { items().filterIsInstance<ItemTopic>().all { it.subtitle == "E-mail" } }
        assertEquals(false, items().filterIsInstance<ItemGlobalNotification>().single { it.notificationType == "push" }.enable)
    }
}

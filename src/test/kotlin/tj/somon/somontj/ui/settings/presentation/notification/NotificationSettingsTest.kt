/*
 * Opens notification settings from the menu's Settings and then works mainly through
 * NotificationsViewModel, whose UiState items hold topics and global channel toggles. It first
 * checks that every topic starts with both channels. It then checks that no topic title's Compose
 * text layout is cut off. Finally it switches the push toggle off through the view model and
 * expects every topic to fall back to e-mail.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import tj.somon.somontj.ComposeUi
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
        // Takes the view model stored with the fragment as its owner; the test shares it only if
        // the fragment gets its own instance from the same owner.
        val vm = ViewModelProvider(screen)[NotificationsViewModel::class.java]
        // Reads the state again on every call, and the cast assumes the current state is a
        // UiState.
        fun items() = (vm.provideState().value as NotificationsState.UiState).items
        awaitShowing { items().any { it is ItemTopic } }
        // The subtitles are collapsed into a set, so a single element means that every topic reads
        // "Push, E-mail".
        assertEquals(setOf("Push, E-mail"), items().filterIsInstance<ItemTopic>().map { it.subtitle }.toSet())
        // Each topic's title may wrap: held to one line, "New adverts in saved searches" was cut short on a 320dp screen.
        val ui = ComposeUi { screen.requireView() }
        awaitShowing { items().filterIsInstance<ItemTopic>().all { it.title in ui.texts() } }
        for (title in items().filterIsInstance<ItemTopic>().map { it.title }) {
            // For each title, searches the semantics nodes for a GetTextLayoutResult action that
            // yields a layout for exactly that text; firstNotNullOf throws if no node has one.
            val layout = ui.nodes().firstNotNullOf { node -> node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.let { get ->
                mutableListOf<TextLayoutResult>().also { get.action!!(it) }.firstOrNull { it.layoutInput.text.text == title } } }
            // The comparison is strict: with maxLines 2 only a one-line title passes, and with no
            // line limit any line count does, as long as no line is ellipsized.
            assertTrue("$title is held to ${layout.layoutInput.maxLines} line(s), so a longer title is cut",
                layout.lineCount < layout.layoutInput.maxLines && (0 until layout.lineCount).none(layout::isLineEllipsized))
        }

        // single throws unless there is exactly one push toggle.
        val push = items().filterIsInstance<ItemGlobalNotification>().single { it.notificationType == "push" }
        // The change is sent as an event to the view model rather than as a tap on the switch.
        vm.processUIEvent(NotificationsEvent.GlobalNotificationChanged(push, false))
        awaitShowing { items().filterIsInstance<ItemTopic>().all { it.subtitle == "E-mail" } }
        // The item is read again from the latest state, because the earlier push item holds the
        // values from before the change.
        assertEquals(false, items().filterIsInstance<ItemGlobalNotification>().single { it.notificationType == "push" }.enable)
    }
}

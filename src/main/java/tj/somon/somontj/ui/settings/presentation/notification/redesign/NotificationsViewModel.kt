/*
 * Drives the notification settings screen. It loads the settings list on creation and routes UI
 * events: they either emit one-off effects or rewrite the shared uiState and push it to the UI. A
 * toggle change updates the list optimistically, then sends the new channel state to the
 * repository. It then either takes the repository's list or reverts the toggle and shows an error.
 * Every list passes through buildItems before it is shown, so the system notification prompt
 * disappears whenever pushes are enabled.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.items.ItemSeparator
import com.syverix.bdui.items.domain.items.ItemShimmer
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.core.providers.NotificationProvider
import com.syverix.repository.notifications.NotificationsRepository
import com.aldenex.Dimens
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.extensions.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class NotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val notificationProvider: NotificationProvider,
    private val eventTracker: EventTracker,
    private val resources: ResourcesProvider,
) : BaseViewModel<NotificationsEvent, NotificationsState>() {

    /**
     * Holds the last list built. Each change copies this value, assigns it back and sends it, so
     * later updates build on the newest list.
     */
    private var uiState = NotificationsState.UiState()

    init {
        // Runs on construction, so getDefaultScreenState returns the empty UiState until the first
        // load finishes.
        loadNotifications()
    }

    override fun getDefaultScreenState(): NotificationsState = uiState

    override fun processUIEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.GlobalNotificationChanged -> {
                updateGlobalNotification(event.item, event.isChecked)
            }

            NotificationsEvent.SettingsClicked -> {
                sendStateToUi(NotificationsState.Effect.OpenSettings)
            }

            is NotificationsEvent.TopicClicked -> {
                sendStateToUi(NotificationsState.Effect.OpenTopicDetail(event.topic))
            }

            is NotificationsEvent.UpdateItems -> {
                updateItems(event.items)
            }

            NotificationsEvent.Reload -> {
                // Fetches nothing: it only refilters the current items, so a push permission
                // changed outside the screen is applied to the list already shown.
                checkPushEnabling()
            }
        }
    }

    private fun checkPushEnabling() {
        uiState = uiState.copy(items = buildItems(uiState.items))
        sendStateToUi(uiState)
    }

    private fun updateItems(items: List<ViewTypeItem>) {
        uiState = uiState.copy(items = buildItems(items))
        sendStateToUi(uiState)
    }

    private fun updateGlobalNotification(item: ItemGlobalNotification, isChecked: Boolean) {
        eventTracker.logEvent(Event.PushToggleInteracted)
        // The toggle flips at once, before the request, so the switch responds without waiting for
        // the network.
        updateInfo(item, isChecked)
        // Only the request runs on IO: uiState is read and written on the main thread alone, on
        // success and on error, as the toggles write it.
        launch(
            context = Dispatchers.Main,
            onError = { throwable ->
                handleUpdatingError(throwable, item, isChecked)
            }
        ) {
            val items = withContext(Dispatchers.IO) {
                notificationsRepository.updateChannelState(
                    item.viewType,
                    item.notificationType,
                    isChecked
                )
            }
            // The repository's returned list replaces the local one, so the server's view of every
            // channel wins over the optimistic edit.
            uiState = uiState.copy(items = buildItems(items))
            sendStateToUi(uiState)
        }
    }

    private fun handleUpdatingError(throwable: Throwable, item: ItemGlobalNotification, isChecked: Boolean) {
        // Writes the opposite value back: a toggle switched on whose request fails is set off
        // again.
        updateInfo(item, !isChecked)
        sendStateToUi(
            NotificationsState.Effect.ShowErrorMessage(
                message = throwable.toMessage(resources)
            )
        )
    }

    private fun updateInfo(item: ItemGlobalNotification, isChecked: Boolean) {
        uiState = uiState.copy(
            items = uiState.items.map {
                when {
                    // Items match by notificationType, so every global item sharing that type
                    // takes the new value.
                    it is ItemGlobalNotification && it.notificationType == item.notificationType -> {
                        it.copy(enable = isChecked)
                    }

                    else -> it
                }
            }.let {
                buildItems(it)
            }
        )
        sendStateToUi(uiState)
    }

    /**
     * The placeholders are three short rows, a separator and three taller rows.
     */
    private fun buildLoadingItems(): List<ViewTypeItem> {
        return listOf(
            ItemShimmer(height = Dimens.size8x.value),
            ItemShimmer(height = Dimens.size8x.value),
            ItemShimmer(height = Dimens.size8x.value),
            ItemSeparator(),
            ItemShimmer(height = Dimens.size14x.value),
            ItemShimmer(height = Dimens.size14x.value),
            ItemShimmer(height = Dimens.size14x.value),
        )
    }

    private fun loadNotifications() {
        // The shimmer list is sent but not stored in uiState. If the load fails, the error state
        // is therefore sent with the earlier items, which are empty on the first load.
        sendStateToUi(uiState.copy(items = buildLoadingItems(), hasError = false))
        launch(
            context = Dispatchers.IO,
            onError = {
                uiState = uiState.copy(hasError = true)
                sendStateToUi(uiState)
            }
        ) {
            val items = buildItems(notificationsRepository.notificationsSettings())
            // hasError is cleared here, so a successful load after a failure hides the error.
            uiState = uiState.copy(items = items, hasError = false)
            sendStateToUi(uiState)
        }
    }

    // The system notification prompt is dropped once pushes are enabled.
    private fun buildItems(items: List<ViewTypeItem>): List<ViewTypeItem> {
        return items.mapNotNull { item ->
            when {
                // arePushEnabled is queried on every build, so each rebuild reflects the current
                // permission.
                item is ItemSystemNotification && notificationProvider.arePushEnabled() -> {
                    null
                }

                else -> item
            }
        }
    }

    interface Factory : SimpleViewModelFactory<NotificationsViewModel>
}

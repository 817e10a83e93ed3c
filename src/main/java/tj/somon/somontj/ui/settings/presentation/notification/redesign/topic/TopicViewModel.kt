/*
 * Toggles one notification channel of a topic optimistically: the UI changes first, then the
 * repository persists the change. On success the local topic is replaced by the matching item from
 * the response and the whole response is sent on as a list effect. On failure the toggle is
 * reverted and an error message is shown. The topic field and uiState are updated together, and
 * each change is pushed through sendStateToUi.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.repository.notifications.NotificationsRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.extensions.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class TopicViewModel(
    private var topic: ItemTopic,
    private val repository: NotificationsRepository,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<TopicEvent, TopicState>() {

    /**
     * Mirrors topic for the UI; every writer of topic also copies it in here and re-emits it.
     */
    private var uiState = TopicState.UiState(topic)

    interface Factory : BaseViewModelFactory<ItemTopic, TopicViewModel>

    override fun getDefaultScreenState(): TopicState = uiState

    override fun processUIEvent(event: TopicEvent) {
        when (event) {
            is TopicEvent.ChannelStateChanged -> updateChannelState(event.channel, event.isChecked)
        }
    }

    private fun updateChannelState(channel: NotificationChannel, isChecked: Boolean) {
        eventTracker.logEvent(Event.PushToggleInteracted)
        // Flips the switch locally before the request so the UI responds at once;
        // handleUpdatingError undoes it if the request fails.
        updateInfo(channel, isChecked)
        // Only the request runs on IO, so topic and uiState are written on the main thread alone.
        launch(Dispatchers.Main,
            onError = {handleUpdatingError(it, channel, isChecked)},
        ) {
            // topic is read after updateInfo, so the request carries the same viewType and
            // topicId, with the toggled channel state already applied locally.
            val response = withContext(Dispatchers.IO) {
                repository.updateChannelState(
                    topic.viewType,
                    channel.notificationType,
                    isChecked,
                    topic.topicId,
                )
            }
            // Only an ItemTopic with the same topicId replaces the local topic; if the response
            // has none, the optimistic state stays as it is.
            response.filterIsInstance<ItemTopic>()
                .firstOrNull { it.topicId == topic.topicId }?.let { item ->
                    topic = item
                    uiState = uiState.copy(topic = topic)
                    sendStateToUi(uiState)
                }

            // The full response is sent even when no matching topic was found, so the
            // notifications list can still refresh.
            sendStateToUi(
                TopicState.Effect.UpdateNotificationsList(
                    items = response
                )
            )
        }
    }


    /**
     * Re-emits the current state, then applies the opposite value to the same channel. For
     * example, a failed enable of a channel sets it back to disabled.
     */
    private fun handleUpdatingError(throwable: Throwable, channel: NotificationChannel, isChecked: Boolean) {
        uiState = uiState.copy(topic = topic)
        sendStateToUi(uiState)
        updateInfo(channel, isChecked.not())
        sendStateToUi(TopicState.Effect.ShowErrorMessage(throwable.toMessage(resources)))
    }

    /**
     * Rebuilds the channel list and changes enable only on entries whose notificationType matches.
     * An unknown type leaves the list unchanged, though a new state is still emitted.
     */
    private fun updateInfo(channel: NotificationChannel, isChecked: Boolean) {
        val newChannels = topic.channels.map {
            if (it.notificationType == channel.notificationType) {
                it.copy(enable = isChecked)
            } else {
                it
            }
        }
        topic = topic.copy(channels = newChannels)
        uiState = uiState.copy(topic = topic)
        sendStateToUi(uiState)
    }
}

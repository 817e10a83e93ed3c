/*
 * Renders the notification settings screen from one immutable UI state: either a full-screen error
 * with a retry button, or a lazy list whose row composable is picked from each item's view type.
 * The screen keeps no state of its own. Every user action becomes a NotificationsEvent passed to
 * the caller's callback, and the screen changes only when the caller supplies a new uiState. Each
 * row's modifiers set its padding, so spacing between sections comes from the rows themselves.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.items.domain.items.ItemShimmer
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.storybook.components.Separator
import com.syverix.storybook.components.listitems.ListItemHeader
import com.syverix.storybook.components.listitems.ListItemPicker
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.organisms.SettingsWidget
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem
import net.syverix.jacars.R

@Composable
fun NotificationsScreen(
    uiState: NotificationsState.UiState,
    onEventAction: (NotificationsEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The error flag wins over the items. When it is set, the list is not composed at all,
        // even if items is non-empty.
        if (uiState.hasError) {
            // Retry only sends Reload. The error view stays until a new uiState arrives with
            // hasError cleared.
            TemporaryProblem(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.common_error_title), description = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.common_error_btn),
                onRetry = { onEventAction(NotificationsEvent.Reload) }
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = Dimens.size8x),
            ) {
                // No key lambda is given, so Compose identifies rows by their position in the list
                // rather than by item identity.
                items(
                    items = uiState.items,
                ) { element ->
                    when (element.viewType) {
                        // Each branch casts the element to the class that matches its viewType. An
                        // item whose viewType does not match its class makes the cast throw
                        // ClassCastException during composition.
                        ViewType.SHIMMER -> {
                            // Padding is applied before height, so the item's height sets the grey
                            // area alone. A height of 48 gives 48 dp of shimmer plus the size1x
                            // padding above and below. The clip comes after height, so only that
                            // inner area gets rounded corners.
                            ShimmerEffect(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = Dimens.size4x,
                                        vertical = Dimens.size1x,
                                    )
                                    .height((element as ItemShimmer).height.dp)
                                    .clip(shape = RoundedCornerShape(size = Dimens.size3x))
                            )
                        }

                        // The separator gets size3x of space above and below and the same size4x
                        // side inset as the other rows.
                        ViewType.SEPARATOR -> {
                            Separator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = Dimens.size4x,
                                        vertical = Dimens.size3x,
                                    ),
                            )
                        }

                        ViewType.TITLE -> {
                            // The top padding (size6x) is larger than the bottom (size2x), so each
                            // header sits closer to the rows that follow it than to the rows
                            // before it.
                            ListItemHeader(
                                modifier = Modifier.fillMaxWidth().padding(
                                    start = Dimens.size4x,
                                    top = Dimens.size6x,
                                    end = Dimens.size4x,
                                    bottom = Dimens.size2x,
                                ),
                                title = (element as ItemTitle).title
                            )
                        }

                        ViewType.GLOBAL_NOTIFICATION_ITEM -> {
                            val item = element as ItemGlobalNotification
                            // The switch shows item.enable as given. The new value is sent
                            // together with the item, and the switch only moves once the state
                            // holds an updated item.
                            ListItemToggle(
                                title = item.title,
                                checked = item.enable,
                                onCheckedChange = { onEventAction(NotificationsEvent.GlobalNotificationChanged(item, it)) }
                            )
                        }

                        ViewType.TOPIC_ITEM -> {
                            val item = element as ItemTopic
                            // The whole topic item is sent on click, so the handler decides what
                            // opens next.
                            ListItemPicker(
                                title = item.title,
                                description = item.subtitle,
                                onClickAction = { onEventAction(NotificationsEvent.TopicClicked(item)) }
                            )
                        }

                        ViewType.SYSTEM_NOTIFICATION_ITEM -> {
                            val item = element as ItemSystemNotification
                            // This widget gets the horizontal size4x inset here. Its button sends
                            // SettingsClicked without the item, so the event cannot tell apart
                            // several system-notification rows.
                            SettingsWidget(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.size4x),
                                title = item.title,
                                description = item.description,
                                buttonText = item.buttonText,
                                onButtonClick = { onEventAction(NotificationsEvent.SettingsClicked) },
                            )
                        }

                        else -> {
                            // no-op, just simply ignore this item
                        }
                    }
                }
            }
        }
    }
}

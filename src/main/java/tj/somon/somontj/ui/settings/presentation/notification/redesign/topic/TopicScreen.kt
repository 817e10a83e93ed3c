/*
 * Renders the modal content for one notification topic: its title and description, an optional
 * link row, and a toggle row for each delivery channel. The screen keeps no state of its own. Each
 * toggle reports its channel and new checked value through onChannelStateChanged, and the link row
 * passes the transition's link string to processTransaction. TransactionBlock is drawn only when
 * that link is non-empty, so a topic without a link goes straight from the description to the
 * channel list.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.Separator
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography
import com.aldenex.Dimens

import net.syverix.jacars.R

@Composable
fun TopicScreen(
    topic: ItemTopic,
    onChannelStateChanged: (NotificationChannel, Boolean) -> Unit,
    processTransaction: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModalTopArrow()

        // The two-line limit and Dimens.size7x maximum height are handed to the header, so its
        // size is bounded whatever the title length.
        ModalScreenHeader(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            title = topic.title,
            maxLines = 2,
            maxHeight = Dimens.size7x,
        )
        // No maxLines is set here, so the description wraps to its full length above the channel
        // list.
        Text(
            text = topic.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = Dimens.size4x)
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )

        // An empty link hides the whole block. Any non-empty string is forwarded unchanged when
        // the row is tapped.
        if (topic.transition.link.isNotEmpty()) {
            TransactionBlock(topic.transition) { processTransaction(it) }
        }

        // The bottom padding of Dimens.size8x comes on top of the spacer after the last row.
        LazyColumn(
            modifier = Modifier.padding(top = Dimens.size2x, bottom = Dimens.size8x),
        ) {
            // Rows are addressed by index only, and each row's callback captures the channel read
            // at that index.
            items(topic.channels.size) { index ->
                val channel = topic.channels[index]
                // The checked state comes straight from channel.enable. The toggle only stays
                // flipped if the caller supplies a topic with the updated value.
                ListItemToggle(
                    title = channel.name,
                    checked = channel.enable,
                    verticalPadding = 2.dp,
                    onCheckedChange = { onChannelStateChanged(channel, it) }
                )
                // A spacer follows every row, the last one included.
                Spacer(Modifier.height(Dimens.size2x))
            }
        }
    }

}

/**
 * Emits its children straight into the caller's Column, so it stacks vertically only because
 * TopicScreen calls it inside one.
 */
@Composable
private fun TransactionBlock(
    item: Transition,
    onLinkClick: (String) -> Unit,
) {
    Spacer(
        modifier = Modifier.fillMaxWidth().height(8.dp)
    )
    Separator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )

    // Padding is applied before clickable, so the tappable area excludes the outer padding but is
    // at least 40dp tall.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 24.dp,
                bottom = 8.dp
            )
            .heightIn(min = 40.dp)
            .clickable { onLinkClick(item.link) }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the title all the width left after the 24dp icon, and long titles end
        // in an ellipsis on one line.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = com.syverix.storybook.Dimens.size4x),
            text = item.title,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.body1
        )
        // A null contentDescription leaves the chevron unannounced, so the title text alone labels
        // the row.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_chevron_right),
            tint = MaterialTheme.colorScheme.iconPrimary,
            contentDescription = null
        )
    }

    // Mirrors the separator and spacer above, so the link row is framed the same way on both
    // sides.
    Separator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )
    Spacer(
        modifier = Modifier.fillMaxWidth().height(8.dp)
    )
}

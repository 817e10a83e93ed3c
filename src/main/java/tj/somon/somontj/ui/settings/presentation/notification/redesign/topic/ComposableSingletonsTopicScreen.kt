/*
 * Holds a composable lambda that draws TopicScreen inside a Box filled with the theme's primary
 * background colour. It builds one hard-coded ItemTopic from a Transition and three
 * NotificationChannel entries. Every callback it passes does nothing.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.palette.backgroundPrimary

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsTopicScreen {

    // Sample content that renders TopicScreen with fixed data and no-op callbacks
    private val topicScreenSample: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.backgroundPrimary
                )
        ) {
            // The positional arguments go to Transition's first two constructor parameters in
            // order.
            val transition = Transition(
                "test button name",
                "link"
            )
            // The third argument is true for push and email and false for chat, so the list mixes
            // both values.
            val notificationsList : List<NotificationChannel> = listOf(
                NotificationChannel("push","Push",true),
                NotificationChannel("email","Email",true),
                NotificationChannel("chat","Chat",false),
            )
            // The subtitle lists the channel titles by hand; it is not derived from
            // notificationsList.
            val item = ItemTopic(
                topicId = "c0af1cda-ce1a-4015-bb68-279b9cd288f7",
                title = "System notifications",
                subtitle = "Push, Email, Chat",
                topicKey = "topicKey",
                description = "As soon as a moderator approves your new ad you will be notified immediately",
                transition = transition,
                channels = notificationsList
            )
            // The two trailing lambdas fill TopicScreen's next positional parameters, one taking
            // two arguments and one taking none.
            TopicScreen(topic = item, {_,  _ -> }, {})
        }
    }

}

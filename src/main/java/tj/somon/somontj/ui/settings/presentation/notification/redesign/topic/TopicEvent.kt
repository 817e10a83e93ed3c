/*
 * Defines the events the topic screen can emit. The one subtype shown pairs a NotificationChannel
 * with a checked flag and gives them value semantics by hand.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.items.domain.notifications.NotificationChannel

sealed class TopicEvent {
    class ChannelStateChanged(val channel: NotificationChannel, val isChecked: Boolean) : TopicEvent() {
        /**
         * Two events are equal when both fields match, and channel is compared with
         * NotificationChannel's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelStateChanged) return false

            if (channel != other.channel) return false
            if (isChecked != other.isChecked) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, so equal events always hash alike.
         */
        override fun hashCode(): Int {
            var result = channel.hashCode()
            result = 31 * result + isChecked.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChannelStateChanged(channel=$channel, isChecked=$isChecked)"
        }
    }
}

/*
 * Turns server notification settings into ViewTypeItem entries. Each call goes to
 * RemoteNotificationsRepository, and every returned RemoteViewTypeItem passes through
 * ViewItemMapper. An update builds a ChannelRequest from its arguments and returns the mapped
 * reply instead of reading the settings again.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.data.ChannelRequest
import javax.inject.Inject

class NotificationsRepositoryImpl @Inject internal constructor(
    private val remote: RemoteNotificationsRepository,
    private val viewItemMapper: ViewItemMapper
) :
    NotificationsRepository {
    override suspend fun notificationsSettings(): List<ViewTypeItem> {
        // Items the mapper turns into null are dropped, so the result can be shorter than the
        // server's list; an empty reply gives an empty list.
        return remote.notificationsSettings().mapNotNull { item -> viewItemMapper.map(item) }
    }

    override suspend fun updateChannelState(
        viewType: ViewType,
        notificationType: String,
        state: Boolean,
        topicId: String?
    ): List<ViewTypeItem> {
        // state is sent in the request's enabled field and viewType.type in group. The reply is
        // filtered the same way as notificationsSettings.
        return remote.updateNotificationsChannel(
            ChannelRequest(
                topicId = topicId,
                channelType = notificationType,
                group = viewType.type,
                enabled = state
            )
        ).mapNotNull { item -> viewItemMapper.map(item) }
    }
}

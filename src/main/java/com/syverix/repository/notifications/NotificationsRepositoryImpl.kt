package com.syverix.repository.notifications

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.data.ChannelRequest
import javax.inject.Inject

class NotificationsRepositoryImpl @Inject constructor(
    private val remote: RemoteNotificationsRepository,
    private val viewItemMapper: ViewItemMapper
) :
    NotificationsRepository {
    override suspend fun notificationsSettings(): List<ViewTypeItem> {
        // Items the mapper turns into null are dropped, so the result can be shorter than the
        // server list.
        return remote.notificationsSettings().mapNotNull { item -> viewItemMapper.map(item) }
    }

    override suspend fun updateChannelState(
        viewType: ViewType,
        notificationType: String,
        state: Boolean,
        topicId: String?
    ): List<ViewTypeItem> {
        // state is sent in the request's single field and viewType.type in topic. The reply is
        // filtered the same way as notificationsSettings.
        return remote.updateNotificationsChannel(
            ChannelRequest(
                id = topicId,
                type = notificationType,
                topic = viewType.type,
                single = state
            )
        ).mapNotNull { item -> viewItemMapper.map(item) }
    }
}

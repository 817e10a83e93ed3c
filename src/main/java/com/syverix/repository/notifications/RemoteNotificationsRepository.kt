/*
 * Declares the raw network calls for notification settings, which return unmapped
 * RemoteViewTypeItem lists; an update takes an already built ChannelRequest.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest

interface RemoteNotificationsRepository {
    suspend fun notificationsSettings(): List<RemoteViewTypeItem>
    suspend fun updateNotificationsChannel(request: ChannelRequest): List<RemoteViewTypeItem>
}

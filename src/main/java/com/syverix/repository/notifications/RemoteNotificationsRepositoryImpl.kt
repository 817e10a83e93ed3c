/*
 * Implements the remote notifications contract by handing each call straight to
 * StaticVersionApiService and returning its RemoteViewTypeItem lists unchanged.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest
import com.syverix.network.api.StaticVersionApiService
import javax.inject.Inject

class RemoteNotificationsRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService
) :
    RemoteNotificationsRepository {
    override suspend fun notificationsSettings(): List<RemoteViewTypeItem> {
        return apiService.notificationsSettings()
    }

    /**
     * The request is sent exactly as given and nothing is checked here, so a null topicId reaches
     * the API as it is.
     */
    override suspend fun updateNotificationsChannel(request: ChannelRequest): List<RemoteViewTypeItem> {
        return apiService.updateNotificationsChannel(request)
    }
}

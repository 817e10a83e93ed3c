/*
 * Declares reading notification settings and changing one channel's state; both calls return a
 * list of ViewTypeItem entries.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem

interface NotificationsRepository {
    suspend fun notificationsSettings(): List<ViewTypeItem>

    /**
     * topicId defaults to null, so callers may leave it out.
     */
    suspend fun updateChannelState(
        viewType: ViewType,
        notificationType: String,
        state: Boolean,
        topicId: String? = null
    ): List<ViewTypeItem>
}

/*
 * Holds one topic row for a view-type list: its text, a transition and the notification channels
 * shown under it.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Bundle
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Without a passed key each construction draws a new random UUID, so otherwise equal items differ
 * under equals; copy keeps the key.
 */
@Parcelize
data class ItemTopic(
    override val viewType: ViewType = ViewType.TOPIC_ITEM,
    override val key: String = UUID.randomUUID().toString(),
    val topicId: String,
    val title: String,
    val subtitle: String,
    val topicKey: String,
    val description: String,
    val transition: Transition = Transition(),
    val channels: List<NotificationChannel> = emptyList(),
    override val valueKey: String = ""
) : ViewTypeItem, DomainModel {

    // Both parent interfaces declare toBundle; use the DomainModel implementation.
    override fun toBundle(): Bundle = super<DomainModel>.toBundle()
}

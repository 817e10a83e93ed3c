/*
 * Parcelable record of one notification channel: its type, name and an enable flag.
 */
package com.syverix.bdui.items.domain.notifications

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationChannel(
    val notificationType: String,
    val name: String,
    val enable: Boolean,
) : DomainModel

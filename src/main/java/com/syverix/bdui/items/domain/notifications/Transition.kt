/*
 * Parcelable title and link pair whose no-argument form leaves both fields empty.
 */
package com.syverix.bdui.items.domain.notifications

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transition(
    val title: String = "",
    val link: String = "",
) : DomainModel

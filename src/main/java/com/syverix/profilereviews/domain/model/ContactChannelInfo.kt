/*
 * Pairs a contact channel with a text label for it.
 */
package com.syverix.profilereviews.domain.model

data class ContactChannelInfo(
    val channel: ContactChannel,
    val label: String,
)

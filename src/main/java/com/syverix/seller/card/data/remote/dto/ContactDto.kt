/*
 * Serializable contact entry; type, label and value must all be present when decoded.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactDto(
    val type: String,

    val label: String,
    val value: String,
)

/*
 * Holds one serialized contact channel; missing fields decode as null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactChannelDto(
    val type: String? = null,
    val title: String? = null,
)

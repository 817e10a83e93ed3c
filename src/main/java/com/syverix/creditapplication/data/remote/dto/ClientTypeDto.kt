/*
 * Decodes one client type from JSON with the is_default key mapped to isDefault; every field is
 * required.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientTypeDto(
    val id: String,
    val name: String,
    @SerialName("is_default") val isDefault: Boolean
)

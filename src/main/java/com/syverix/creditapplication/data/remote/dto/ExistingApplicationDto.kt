/*
 * Existing application record decoded from JSON; created and status stay raw strings.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExistingApplicationDto(
    val id: Int,
    val created: String,
    val status: String
)

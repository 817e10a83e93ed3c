/*
 * Holds the bottom bar's contact, which decodes to null when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BottomBarDto(
    val contact: ContactDto? = null
)

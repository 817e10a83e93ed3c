/*
 * Decodes action bar data; absent keys give a null title and an empty menu.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActionBarDto(
    val title: String? = null,
    val menu: List<String> = emptyList(),
)

/*
 * Decodes four result-screen strings; with no SerialName, the JSON keys must match the property
 * names exactly.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResultScreenTextsDto(
    val icon: String,
    val title: String,
    val subtitle: String,
    val button: String,
)

/*
 * Decodes an advert description block holding its text, its translations and a collapsed limit.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing translations key gives an empty list, but an explicit JSON null gives null; a missing
 * collapsed_limit gives 8.
 */
@Serializable
@SerialName("advert_description")
data class AdvertDescriptionBlockDto(
    private val title: String? = null,
    @SerialName("original_lang") private val originalLang: String? = null,
    val text: String? = null,
    val translations: List<TranslationDto>? = emptyList(),
    @SerialName("collapsed_limit") val collapsedLimit: Int = 8
) : AdvertBlockDto()

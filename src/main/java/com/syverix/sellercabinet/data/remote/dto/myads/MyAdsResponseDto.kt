/*
 * Decodes a page of ads along with its sorting, filters, package section, config and UI text
 * blocks, each of them optional.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.filters.FiltersDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only count has no default, so JSON that lacks it fails to decode.
 */
@Serializable
data class MyAdsResponseDto(
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>? = null,
    val sorting: SortingDto? = null,
    val filters: FiltersDto? = null,
    @SerialName("package_section") val packageSection: PackageSectionDto? = null,
    val config: MyAdsConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: UiTextsDto? = null
)

/*
 * Describes the decoded response that lists a seller's ads for a promotion package, with a count,
 * the next link, sorting, an optional config and UI texts.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing next or config decodes as null; every other field is required, so decoding fails
 * without it.
 */
@Serializable
data class PackageAdsResponseDto(
    @SerialName("package") val packageInfo: PackageApplyInfoDto,
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>,
    val sorting: SortingDto,
    val config: PackageAdsConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: PackageApplyUiTextsDto,
)

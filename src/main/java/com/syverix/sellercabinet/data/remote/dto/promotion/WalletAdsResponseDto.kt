/*
 * Decoded response holding a list of ads with service and wallet details, a count, an optional
 * next link, sorting and UI texts.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only next has a default, so decoding fails if any other key is missing; next becomes null when
 * absent, and uiTexts reads ui_texts.
 */
@Serializable
data class WalletAdsResponseDto(
    val service: WalletServiceInfoDto,
    val wallet: WalletDto,
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>,
    val sorting: SortingDto,
    @SerialName("ui_texts") val uiTexts: WalletApplyUiTextsDto,
)

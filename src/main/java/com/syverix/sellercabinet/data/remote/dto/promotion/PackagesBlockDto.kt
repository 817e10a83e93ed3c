/*
 * Holds the promotion block variant that carries a list of VAS packages and optional localized
 * labels.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "packages" identifies this variant in polymorphic decoding; missing fields fall
 * back to an empty list and null texts.
 */
@Serializable
@SerialName("packages")
data class PackagesBlockDto(
    val packages: List<VasPackageDto> = emptyList(),
    @SerialName("ui_texts") val uiTexts: PackagesBlockUiTextsDto? = null,
) : PromotionBlockDto()

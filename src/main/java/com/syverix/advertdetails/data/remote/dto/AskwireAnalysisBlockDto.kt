/*
 * Decodes an advert block registered under the serial name "askwire_analysis" into title,
 * description and button text, each null when its key is absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("askwire_analysis")
data class AskwireAnalysisBlockDto(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null
) : AdvertBlockDto()

/*
 * Decodes an advert block registered under the serial name "askwire_top"; it has the same three
 * optional text fields, each null when missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("askwire_top")
data class AskwireTopBlockDto(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null
) : AdvertBlockDto()

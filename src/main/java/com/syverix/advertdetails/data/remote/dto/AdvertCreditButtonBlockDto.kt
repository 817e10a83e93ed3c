/*
 * Decodes a credit-button advert block; any field missing from the JSON stays null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_btn_credit")
data class AdvertCreditButtonBlockDto(
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null
) : AdvertBlockDto()

/*
 * Models a "wallet_services" promotion block: its services plus optional section texts, decoded as
 * one PromotionBlockDto subtype.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class SerialName is the type name in polymorphic JSON; absent fields become empty or null.
 */
@Serializable
@SerialName("wallet_services")
data class WalletServicesBlockDto(
    val services: List<WalletServiceDto> = emptyList(),
    @SerialName("ui_texts")
    val uiTexts: WalletServicesBlockUiTextsDto? = null,
) : PromotionBlockDto()

/*
 * The JSON view_type field selects which sealed subclass a decoded block becomes.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("view_type")
sealed class PromotionBlockDto

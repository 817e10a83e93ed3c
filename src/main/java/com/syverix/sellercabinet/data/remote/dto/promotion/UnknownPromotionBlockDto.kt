package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

/** Fallback for an unknown `view_type`. */
@Serializable
object UnknownPromotionBlockDto : PromotionBlockDto()

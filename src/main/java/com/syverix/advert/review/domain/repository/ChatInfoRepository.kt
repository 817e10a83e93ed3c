package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.util.Result

/**
 * Repository interface for chat info
 */
interface ChatInfoRepository {
    /**
     * Gets chat info for a specific advert
     * @param advertId The ID of the advert
     * @return Result containing ChatInfo or an error
     */
    suspend fun getChatInfo(advertId: Int): Result<ChatInfo>
}

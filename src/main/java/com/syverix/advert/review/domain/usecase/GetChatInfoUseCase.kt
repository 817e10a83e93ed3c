package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.domain.repository.ChatInfoRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

/**
 * Use case to fetch chat information for a specific advert
 */
class GetChatInfoUseCase @Inject constructor(
    private val repository: ChatInfoRepository
) {
    /**
     * Returns the repository result unchanged. Nothing is cached, so every call reaches the
     * repository.
     */
    suspend operator fun invoke(advertId: Int): Result<ChatInfo> {
        return repository.getChatInfo(advertId)
    }
}

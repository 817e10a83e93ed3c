/*
 * Loads chat info for an advert through the injected ReviewApi and maps the DTO to a domain
 * ChatInfo. Any Exception from the call or the mapper is logged and returned as Result.Error
 * instead of propagating.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.mapper.ChatInfoMapper
import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.domain.repository.ChatInfoRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class ChatInfoRepositoryImpl @Inject constructor(
    private val api: ReviewApi
) : ChatInfoRepository {
    override suspend fun getChatInfo(advertId: Int): Result<ChatInfo> = try {
        val dto = api.getChatInfo(advertId)
        Result.Success(ChatInfoMapper.toDomain(dto))
    } catch (e: Exception) {
        Log.e("ChatInfoRepositoryImpl", "getChatInfo", e)
        Result.Error(e)
    }
}

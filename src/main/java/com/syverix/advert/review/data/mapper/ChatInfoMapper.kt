package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.ChatAdvertDto
import com.syverix.advert.review.data.dto.ChatDealDialogDto
import com.syverix.advert.review.data.dto.ChatDealDialogRepeatedDto
import com.syverix.advert.review.data.dto.ChatInfoResponseDto
import com.syverix.advert.review.domain.model.ChatAdvert
import com.syverix.advert.review.domain.model.ChatDealDialog
import com.syverix.advert.review.domain.model.ChatDealDialogRepeated
import com.syverix.advert.review.domain.model.ChatInfo

/**
 * ChatInfoMapper — Data: DTO -> Domain.
 *
 * Извлекает поля advert (верхний блок чата) и нижний блок.
 */
object ChatInfoMapper {

    /**
     * The advert is always mapped. A missing dealDialog or dealDialogRepeated stays null instead
     * of failing.
     */
    fun toDomain(dto: ChatInfoResponseDto): ChatInfo = ChatInfo(
        advert = dto.advert.toDomain(),
        dealDialog = dto.dealDialog?.toDomain(),
        dealDialogRepeated = dto.dealDialogRepeated?.toDomain(),
    )
}

/**
 * The avatar string is passed through as avatarUrl without the URL check that the other mappers
 * apply.
 */
private fun ChatAdvertDto.toDomain(): ChatAdvert = ChatAdvert(
    adId = adId,
    owner = owner,
    subtitle = subtitle,
    avatarUrl = avatar,
)

private fun ChatDealDialogDto.toDomain(): ChatDealDialog = ChatDealDialog(
    title = title,
    subtitle = subtitle,
    ctaYes = ctaYes,
    ctaNo = ctaNo,
    lastContact = lastContact,
    leadId = leadId,
)

private fun ChatDealDialogRepeatedDto.toDomain(): ChatDealDialogRepeated =
    ChatDealDialogRepeated(
        title = title,
        subtitle = subtitle,
        ctaYes = ctaYes,
        lastContact = lastContact,
        leadId = leadId,
    )

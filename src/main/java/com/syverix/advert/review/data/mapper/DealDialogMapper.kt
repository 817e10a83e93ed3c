/*
 * Converts deal-dialog network DTOs into domain models. One overload builds a DealDialog from the
 * advert and dialog blocks, and the other turns a short id-plus-action response into a
 * DealDialogResponse. Avatars go through a URL check, so a malformed or truncated link reaches the
 * domain as null.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.AdvertDto
import com.syverix.advert.review.data.dto.DealDialogDto
import com.syverix.advert.review.data.dto.DealDialogResponseDto
import com.syverix.advert.review.data.dto.DialogDto
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DialogContent
import java.net.URL

/**
 * DealDialogMapper — Data: DTO -> Domain.
 *
 * Clean Architecture: нет Android/Context импортов в data layer.
 */
object DealDialogMapper {

    /**
     * Конвертировать DealDialogDto из сети в domain-модель [DealDialog].
     */
    fun toDomain(dto: DealDialogDto): DealDialog {
        return DealDialog(
            advert = dto.advert.toAdvertInfo(),
            dialog = dto.dialog.toDialogContent(),
        )
    }

    /**
     * Конвертировать ответ простой формы `{"adver_id", "action"}` в
     * domain-объект [DealDialogResponse].
     */
    fun toDomain(dto: DealDialogResponseDto): DealDialogResponse =
        DealDialogResponse(
            advertId = dto.adverId,
            action = DealDialogAction.fromApiValue(dto.action),
        )
}

/**
 * avatarUrl keeps the DTO avatar only when isValidUrl accepts it. A null avatar skips the check,
 * and both a null and a rejected string become null.
 */
private fun AdvertDto.toAdvertInfo(): AdvertInfo = AdvertInfo(
    adId = adId,
    owner = owner,
    subtitle = subtitle,
    lastContact = lastContact,
    avatarUrl = avatar?.takeIf { it.isValidUrl() },
)

private fun DialogDto.toDialogContent(): DialogContent = DialogContent(
    title = title,
    subtitle = subtitle,
    ctaYes = ctaYes,
    ctaNo = ctaNo,
    ctaDismiss = ctaDismiss,
)

/**
 * Strings containing an ellipsis, either the single character or three dots, are rejected before
 * any parsing. The rest must parse with java.net.URL and have a non-blank host. For example, a
 * bare relative path has no protocol, so URL throws and the result is false.
 */
private fun String.isValidUrl(): Boolean {
    if (contains("…") || contains("...")) return false
    return try {
        val url = URL(this)
        url.host.isNotBlank() && !url.host.contains("…")
    } catch (_: Exception) {
        false
    }
}

package com.syverix.domain.ad

import android.content.Context

import com.syverix.coreui.items.attribute.Attribute
import com.syverix.coreui.items.vacancy.VacancyItem
import com.syverix.coreui.items.vacancy.VacancyItemAdType
import com.syverix.coreui.items.vacancy.VerificationType
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItem

import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.utils.AppSettings

fun LiteAd.toVacancyItem(context: Context): VacancyItem {
    return VacancyItem(
        id = id,
        title = title,
        price = if (salary.isNullOrEmpty()) {
            convertToVacancyPriceConversation(
                price = price,
                context = context,
                priceDescription = price_description ?: "",
                currencyId = currencyId,
            )
        } else {
            currency + salary
        },
        isFavorite = isFavorite,
        isViewed = isViewed,
        adType = when {
            isInPremium -> VacancyItemAdType.PREMIUM
            isInTop -> VacancyItemAdType.TOP
            else -> VacancyItemAdType.NORMAL
        },
        description = description ?: "",
        ownerName = user.title ?: "",
        publicationDate = formatCityTime(
            context = context,
            date = raised,
            city = city,
            districts = districts,
            timezone = AppSettings.getTimezone(),
        ),
        avatarUrl = user.logo ?: "",
        verificationType =
            if (user?.emongolia != null && user.emongolia!!.isEmongoliaVerify) {
                VerificationType.EMONGOLIA_VERIFIED
            } else if (user?.isVerified == true) {
                VerificationType.VERIFIED
            } else {
                VerificationType.NONE
            },
        attrsVisible = attrsVisible?.map { it.toAttribute() } ?: emptyList()
    )
}

fun LiteAd.toWidgetNewProjectItem(): WidgetNewProjectItem {
    return WidgetNewProjectItem(
        title = title ?: "",
        description = description ?: "",
        imageUrl = images.firstOrNull() ?: "",
    )
}

/**
 * Null optional fields become empty strings. iconUrl is passed through unchanged.
 */
fun AttributeVisible.toAttribute(): Attribute =
    Attribute(
        iconUrl = iconUrl,
        value = value ?: "",
        measureUnit = measureUnit ?: "",
        splitter = splitter ?: "",
    )

/*
 * Maps LiteAd listing data and its visible attributes into UI item models, replacing missing text
 * with empty strings.
 */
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
        id = id.toLong(),
        title = title,
        salary = if (salary.isNullOrEmpty()) {
            price.convertToVacancyPriceConversation(
                context = context,
                description = price_description ?: "",
                currencyId = currencyId,
            )
        } else {
            currency + salary
        },
        isFavorite = isFavorite,
        isViewed = isViewed,
        adType = when {
            // Premium is checked first, so an ad that is both premium and top is shown as PREMIUM.
            isInPremium -> VacancyItemAdType.PREMIUM
            isInTop -> VacancyItemAdType.TOP
            else -> VacancyItemAdType.NORMAL
        },
        description = description ?: "",
        author = user.title ?: "",
        whenAndWhere = context.formatCityTime(
            raisedDate = raised,
            city = city,
            districts = districts,
            timeZone = AppSettings.getTimezone(),
        ),
        brandImage = user.logo ?: "",
        verificationType =
            if (user?.emongolia != null && user.emongolia!!.isEmongoliaVerify) {
                // The emongolia check comes before isVerified, so a user who passes both is marked
                // EMONGOLIA_VERIFIED.
                VerificationType.EMONGOLIA_VERIFIED
            } else if (user?.isVerified == true) {
                VerificationType.VERIFIED
            } else {
                VerificationType.NONE
            },
        attributes = attrsVisible?.map { it.toAttribute() } ?: emptyList()
    )
}

fun LiteAd.toWidgetNewProjectItem(): WidgetNewProjectItem {
    return WidgetNewProjectItem(
        title = title ?: "",
        description = description ?: "",
        icon = images.firstOrNull() ?: "",
    )
}

/**
 * A null value, unit or splitter becomes an empty string, while iconUrl is passed through
 * unchanged.
 */
fun AttributeVisible.toAttribute(): Attribute =
    Attribute(
        iconUrl = iconUrl,
        value = value ?: "",
        measureUnit = measureUnit ?: "",
        splitter = splitter ?: "",
    )

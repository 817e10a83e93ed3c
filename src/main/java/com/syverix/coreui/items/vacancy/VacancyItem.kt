/*
 * Holds one vacancy entry's display data as immutable values, with ad tier, verification state and
 * attributes kept as typed fields.
 */
package com.syverix.coreui.items.vacancy

import com.syverix.coreui.items.attribute.Attribute

/**
 * As a data class, two items are equal only when every field, including the attributes list,
 * matches.
 */
data class VacancyItem(
    val id: Long,
    val title: String,
    val salary: String,
    val isFavorite: Boolean,
    val isViewed: Boolean,

    val adType: VacancyItemAdType,

    val description: String,
    val author: String,
    val whenAndWhere: String,
    val brandImage: String,
    val verificationType: VerificationType,

    val attributes: List<Attribute>,
)

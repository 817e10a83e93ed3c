/*
 * Parcelable statistics for one item: totals of views, contacts and favorites, plus one point per
 * day.
 */
package com.syverix.domain.statistics

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * itemId and updatedAtMillis are private, so callers can read only the totals and points.
 */
@Parcelize
data class PersonalStatistics(
    private val itemId: Long,
    val totalViews: Int,
    val totalContacts: Int,
    val totalFavorites: Int,
    val points: List<PersonalStatisticsPoint>,
    private val updatedAtMillis: Long
): DomainModel

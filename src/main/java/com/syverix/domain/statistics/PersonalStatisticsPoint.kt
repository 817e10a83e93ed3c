/*
 * Holds one day of statistics, keyed by its epoch-day number, with counts of views, contacts and
 * favorites.
 */
package com.syverix.domain.statistics

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalStatisticsPoint(
    val dateEpochDay: Long,
    val views: Int,
    val contacts: Int,
    val favorites: Int
): DomainModel

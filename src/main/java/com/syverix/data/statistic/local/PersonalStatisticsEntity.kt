/*
 * Holds per-item totals of views, contacts and favorites, an update time in milliseconds, and
 * per-day points.
 */
package com.syverix.data.statistic.local

data class PersonalStatisticsEntity(
    val itemId: Long,
    val totalViews: Int,
    val totalContacts: Int,
    val totalFavorites: Int,
    val updatedAtMillis: Long,
    val points: List<PersonalStatisticsPointEntity>
)

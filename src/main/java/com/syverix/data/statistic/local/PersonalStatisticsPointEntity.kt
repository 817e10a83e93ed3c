/*
 * Holds one day's view, contact and favorite counts, keyed by epoch day.
 */
package com.syverix.data.statistic.local

data class PersonalStatisticsPointEntity(
    val dateEpochDay: Long,
    val views: Int,
    val contacts: Int,
    val favorites: Int
)

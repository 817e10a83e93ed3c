/*
 * Turns domain statistics into the screen's UI state. Points are sorted by day, and an empty list
 * becomes Empty. A span of two or more months is merged into one point per calendar month. The
 * totals are copied from the domain object rather than summed from the points.
 */
package com.syverix.presentation.personal.statistics

import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.statistics.PersonalStatisticsPoint
import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun PersonalStatistics.toUiState(): PersonalStatisticsUiState {
    val sortedPoints = points.sortedBy { it.dateEpochDay }
    if (sortedPoints.isEmpty()) {
        return PersonalStatisticsUiState.Empty
    }

    val firstDate = LocalDate.ofEpochDay(sortedPoints.first().dateEpochDay)
    val lastDate = LocalDate.ofEpochDay(sortedPoints.last().dateEpochDay)
    // MONTHS.between counts only whole months: from the 15th of one month to the 14th two months
    // later gives 1, so points stay daily, while ending on the 15th gives 2, so points are merged
    // by month.
    val monthsSpan = ChronoUnit.MONTHS.between(firstDate, lastDate)

    // Spans of two months or more are shown per month instead of per day
    val contentPoints = if (monthsSpan >= 2) {
        aggregateByMonth(sortedPoints)
    } else {
        sortedPoints.map { point ->
            PersonalStatisticsUiState.Content.Point(
                epochDay = point.dateEpochDay,
                views = point.views,
                contacts = point.contacts,
                favorites = point.favorites,
            )
        }
    }

    return PersonalStatisticsUiState.Content(
        totalViews = totalViews,
        totalContacts = totalContacts,
        totalFavorites = totalFavorites,
        points = contentPoints,
    )
}

/**
 * Groups points by year and month, sums each metric per group and dates the result on the first
 * day of that month, so two days in the same month become one point.
 */
private fun aggregateByMonth(points: List<PersonalStatisticsPoint>): List<PersonalStatisticsUiState.Content.Point> {
    return points
        .groupBy { point ->
            val date = LocalDate.ofEpochDay(point.dateEpochDay)
            date.year to date.monthValue
        }
        .map { (yearMonth, monthPoints) ->
            val (year, month) = yearMonth
            val epochDay = LocalDate.of(year, month, 1).toEpochDay()
            PersonalStatisticsUiState.Content.Point(
                epochDay = epochDay,
                views = monthPoints.sumOf { it.views },
                contacts = monthPoints.sumOf { it.contacts },
                favorites = monthPoints.sumOf { it.favorites },
            )
        }
        .sortedBy { it.epochDay }
}

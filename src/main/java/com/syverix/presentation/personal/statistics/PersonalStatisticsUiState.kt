/*
 * Status of the statistics section: Loading, Error with an optional message, Empty, or Content
 * with totals and chart points.
 */
package com.syverix.presentation.personal.statistics

sealed interface PersonalStatisticsUiState {
    data object Loading : PersonalStatisticsUiState
    data class Error(val message: String?) : PersonalStatisticsUiState

    data object Empty : PersonalStatisticsUiState

    data class Content(
        val totalViews: Int,
        val totalContacts: Int,
        val totalFavorites: Int,
        val points: List<Point>,
    ) : PersonalStatisticsUiState {
        /**
         * epochDay is a single day, or the first day of the month when the points are merged by
         * month.
         */
        data class Point(
            val epochDay: Long,
            val views: Int,
            val contacts: Int,
            val favorites: Int,
        )
    }
}

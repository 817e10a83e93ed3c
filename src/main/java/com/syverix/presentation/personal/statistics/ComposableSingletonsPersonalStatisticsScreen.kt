/*
 * Holds composable lambdas: a preview that draws the statistics screen from random twelve-day
 * data, and a back-arrow icon tinted with the theme's iconPrimary color.
 */
package com.syverix.presentation.personal.statistics

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.palette.iconPrimary
import java.time.LocalDate
import net.syverix.jacars.R

public object ComposableSingletonsPersonalStatisticsScreen {
    private val previewContent: @Composable () -> Unit = {
        val today = LocalDate.now()
        // Тестовые данные: 12 дней со случайными значениями, последний день — сегодня
        val points = (0 until 12).map { index ->
            val date = today.minusDays((11 - index).toLong())
            PersonalStatisticsUiState.Content.Point(
                date.toEpochDay(),
                (50..200).random(),
                (10..50).random(),
                (5..20).random(),
            )
        }
        val mockState = PersonalStatisticsState.UiState(
            statistics = PersonalStatisticsUiState.Content(100, 30, 20, points)
        )
        PersonalStatisticsScreen(mockState,
            onBackClick = {  },
            onRetry = {  }
        )
    }

    /**
     * The null content description marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_short),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
    }

}

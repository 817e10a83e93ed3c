/*
 * Holds composable lambdas that live as single shared values: one empty content block and one
 * preview of the report charts. The preview builds hardcoded HomeEvaluationChartPoint lists, wraps
 * them in line, vertical and tabbed line chart states, and hands that list to
 * HomeEvaluationCharts. The charts sit in a Column so the background modifier spans all of them. A
 * no-op lambda is passed as the charts' callback, so whatever the charts report back is dropped.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.palette.backgroundSecondary

internal object ComposableSingletonsHomeEvaluationReportChartsKt {

    /**
     * Draws nothing. Because it is a stored val, every access returns the same lambda instance
     * rather than a new one.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    // Sample chart states rendered on the secondary background
    private val chartsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
        ) {
            // Each point pairs a float with the same number as text and a month label, for example
            // 20f, "20", "Mar". The trailing 5 in each line and vertical state is passed through
            // unchanged. The tabbed state takes an int followed by two identical line states, so
            // every tab renders the same three points. The final empty lambda discards anything
            // the charts send back.
            HomeEvaluationCharts(
                listOf(
                    HomeEvaluationChartState.HomeEvaluationLineChartState(
                        "Avg price per m² / Months",
                        listOf(
                            HomeEvaluationChartPoint(11f, "11", "Feb"),
                            HomeEvaluationChartPoint(20f, "20", "Mar"),
                            HomeEvaluationChartPoint(14f, "14", "Apr"),
                        ),
                        5,
                    ),
                    HomeEvaluationChartState.HomeEvaluationVerticalChartState(
                        "Avg price per m² / Months",
                        "2-bedroom",
                        listOf(
                            HomeEvaluationChartPoint(11f, "11", "Feb"),
                            HomeEvaluationChartPoint(20f, "20", "Mar"),
                            HomeEvaluationChartPoint(14f, "14", "Apr"),
                        ),
                        5,
                    ),
                    HomeEvaluationChartState.HomeEvaluationTabLineChartState(
                        "Avg price / Months",
                        0,
                        listOf(
                            HomeEvaluationChartState.HomeEvaluationLineChartState(
                                "Avg price per m² / Months",
                                listOf(
                                    HomeEvaluationChartPoint(11f, "11", "Feb"),
                                    HomeEvaluationChartPoint(20f, "20", "Mar"),
                                    HomeEvaluationChartPoint(14f, "14", "Apr"),
                                ),
                                5,
                            ),
                            HomeEvaluationChartState.HomeEvaluationLineChartState(
                                "Avg price per m² / Months",
                                listOf(
                                    HomeEvaluationChartPoint(11f, "11", "Feb"),
                                    HomeEvaluationChartPoint(20f, "20", "Mar"),
                                    HomeEvaluationChartPoint(14f, "14", "Apr"),
                                ),
                                5,
                            ),
                        ),
                    ),
                ),
                {},
            )
        }
    }
}

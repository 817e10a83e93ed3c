/*
 * Holds two composable lambdas as vals on an object, so each is created once and the same instance
 * is reused wherever it is referenced.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

import net.syverix.jacars.R

internal object `ComposableSingletons$HomeEvaluationReachedMaxReportsCountKt` {
    /**
     * Renders the max-reports screen with a UiState built from null and an onEvent that ignores
     * every event.
     */
    private val screenPreview: @Composable () -> Unit = @Composable {
        HomeEvaluationReachedMaxReportsCount(
            state = HomeEvaluationReachedMaxReportsCountState.UiState(
                null
            ),
            onEvent = {}
        )
    }

    /**
     * The RowScope receiver lets this be passed directly as a Button content slot. It draws a
     * close label in textPrimary with body1 style.
     */
    internal val closeButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.close),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )
    }
}

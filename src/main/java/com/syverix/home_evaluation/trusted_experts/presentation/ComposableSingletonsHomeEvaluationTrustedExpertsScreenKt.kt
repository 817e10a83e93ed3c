/*
 * Holds shared composable lambdas for the trusted-experts list: a title and a disclaimer, plus a
 * preview lambda that renders the whole screen. The title and disclaimer take a LazyItemScope
 * receiver, so a lazy list can add them as items. Each lambda is a val created once with the
 * object, so callers reuse one instance rather than building a new lambda on each recomposition.
 * Text comes from string resources, and colors and styles come from MaterialTheme, so they follow
 * the current locale and theme.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.Medium
import com.aldenex.Dimens
import net.syverix.jacars.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsHomeEvaluationTrustedExpertsScreenKt {
    /**
     * Title item in the primary text color at h3 Medium, padded by size4x above and size3x below.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_trusted_experts_title),
            modifier = Modifier.padding(
                top = Dimens.size4x,
                bottom = Dimens.size3x
            ),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.Medium
        )
    }

    /**
     * Disclaimer item in the secondary color and body2 style. It has only top padding, so it sits
     * size2x below the item before it.
     */
    val disclaimerLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_trusted_experts_disclaimer),
            modifier = Modifier.padding(
                top = Dimens.size2x
            ),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )
    }

    /**
     * Builds a UiState with three sample experts, two of which share the same date text, and
     * passes it straight to the screen with no loading step.
     */
    private val previewLambda: @Composable () -> Unit = {
        HomeEvaluationTrustedExpertsScreen(
            state = HomeEvaluationTrustedExpertsState.UiState(
                experts = listOf(
                    HomeEvaluationTrustedExpert(
                        name = "NORTHWIND HOMES",
                        icon = "",
                        date = "Posting since apr, 2017"
                    ),
                    HomeEvaluationTrustedExpert(
                        name = "BLUEGATE PROPERTIES",
                        icon = "",
                        date = "Posting since mar, 2025"
                    ),
                    HomeEvaluationTrustedExpert(
                        name = "HARBOR VIEW REALTY",
                        icon = "",
                        date = "Posting since apr, 2017"
                    )
                )
            )
        )
    }
}

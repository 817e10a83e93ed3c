/*
 * Stores composable content once as lambdas in an object, so callers share one instance instead of
 * building a new lambda on each composition. One draws the centred, localized delete label in the
 * theme's primary text colour and body1 style. The other shows the more options sheet screen with
 * an empty trailing lambda.
 */
package com.syverix.home_evaluation.report.more_options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

import net.syverix.jacars.R

/**
 * The delete label has a RowScope receiver, so it can only be called from row-scoped content such
 * as a Row.
 */
internal object ComposableSingletonsHomeEvaluationReportMoreOptionsBottomSheetScreen {

    // Label of the delete button in the more options sheet
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_delete),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
    }

    // Preview content with a given consent and a no-op event handler
    private val previewContent: @Composable () -> Unit = {
        HomeEvaluationReportMoreOptionsBottomSheetScreen {}
    }
}

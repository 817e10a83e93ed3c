package com.syverix.home_evaluation.flow_success.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import net.syverix.jacars.R

/**
 * Composable lambdas kept as vals in this object are created once, so every caller shares the same
 * instance on each composition.
 */
object ComposableSingletonsHomeEvaluationSuccessBottomSheetScreenKt {

    // Title shown inside the success screen's action button
    internal val buttonTitleContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_success_screen_button_title),
            style = MaterialTheme.appTypography.body1.bold
        )
    }

    // Screen content with an event handler that ignores every event
    private val screenPreviewContent: @Composable () -> Unit = {
        HomeEvaluationSuccessBottomSheetScreen(onEvent = {})
    }
}

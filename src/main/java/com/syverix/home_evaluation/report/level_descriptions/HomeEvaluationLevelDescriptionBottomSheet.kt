/*
 * Shows the reliability level description screen inside a bottom sheet dialog, passing it to the
 * base fragment as its composable content.
 */
package com.syverix.home_evaluation.report.level_descriptions

import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class HomeEvaluationLevelDescriptionBottomSheet : BaseComposeBottomSheetDialogFragment() {

    @Composable
    override fun ScreenContent() {
        HomeEvaluationLevelDescriptionBottomSheetScreen()
    }

    companion object {
        /**
         * Takes no arguments, so every instance shows the same content.
         */
        fun newInstance(): HomeEvaluationLevelDescriptionBottomSheet {
            return HomeEvaluationLevelDescriptionBottomSheet()
        }
    }
}

/*
 * Bottom sheet that renders the more-options screen and turns its events into callbacks supplied
 * by the caller, closing itself after either one. Callers get it through newInstance and set both
 * action properties. If a property is unset, that call is skipped, but the sheet still dismisses.
 */
package com.syverix.home_evaluation.report.more_options

import androidx.compose.runtime.Composable
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheetEvent.DeleteClicked
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheetEvent.NewEvaluationClickedMoreOptions
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class HomeEvaluationReportMoreOptionsBottomSheet : BaseComposeBottomSheetDialogFragment() {

    @Composable
    override fun ScreenContent() {
        HomeEvaluationReportMoreOptionsBottomSheetScreen { event ->
            processEvent(event)
        }
    }

    /**
     * Set by the host and read only when an event arrives, so assigning it after the sheet is
     * shown still takes effect.
     */
    var onDeleteAction: (() -> Unit)? = null
    var onOpenNewHomeEvaluationAction: (() -> Unit)? = null

    private fun processEvent(event: HomeEvaluationReportMoreOptionsBottomSheetEvent) {
        // The when covers every case of the sealed event type, so adding a new event requires a
        // branch here.
        when (event) {
            DeleteClicked -> {
                onDeleteAction?.invoke()
                dismiss()
            }

            NewEvaluationClickedMoreOptions -> {
                openNewHomeEvaluation()
            }
        }
    }

    private fun openNewHomeEvaluation() {
        onOpenNewHomeEvaluationAction?.invoke()
        dismiss()
    }

    companion object {

        fun newInstance(): HomeEvaluationReportMoreOptionsBottomSheet {
            return HomeEvaluationReportMoreOptionsBottomSheet()
        }
    }
}

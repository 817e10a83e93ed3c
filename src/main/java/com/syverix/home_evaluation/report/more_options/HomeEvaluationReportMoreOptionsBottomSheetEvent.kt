/*
 * A sealed set of exactly two user actions that the more-options screen reports to its host sheet.
 */
package com.syverix.home_evaluation.report.more_options

sealed interface HomeEvaluationReportMoreOptionsBottomSheetEvent {
    data object NewEvaluationClickedMoreOptions : HomeEvaluationReportMoreOptionsBottomSheetEvent
    data object DeleteClicked : HomeEvaluationReportMoreOptionsBottomSheetEvent
}

/*
 * Click events the valuation bottom sheet reports: starting a new valuation or opening the saved
 * valuations list.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

sealed interface HomeEvaluationSelectScreenBottomSheetEvent {
    data object NewEvaluationClicked : HomeEvaluationSelectScreenBottomSheetEvent
    data object MyValuationsClicked : HomeEvaluationSelectScreenBottomSheetEvent
}

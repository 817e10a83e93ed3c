/*
 * Lists the one event the success screen reports: its button being clicked.
 */
package com.syverix.home_evaluation.flow_success.presentation

sealed interface HomeEvaluationSuccessBottomSheetEvent {
    data object ButtonClicked : HomeEvaluationSuccessBottomSheetEvent
}

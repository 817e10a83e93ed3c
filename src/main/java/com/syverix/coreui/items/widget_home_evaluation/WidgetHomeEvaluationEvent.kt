package com.syverix.coreui.items.widget_home_evaluation

/**
 * What the home-evaluation widget reports: the postal code text as typed, and the submit tap.
 */
sealed interface WidgetHomeEvaluationEvent {
    data class WidgetPostalCodeChanged(val text: String) : WidgetHomeEvaluationEvent
    data object WidgetSubmitButtonClicked : WidgetHomeEvaluationEvent
}

/*
 * Holds the home evaluation widget's nullable styled title and its postal code state.
 */
package com.syverix.coreui.items.widget_home_evaluation

import androidx.compose.ui.text.AnnotatedString

data class WidgetHomeEvaluationItem(
    val title: AnnotatedString?,
    val postalCode: HomeEvaluationPostalCode,
)

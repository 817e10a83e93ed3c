/*
 * Pairs the postal code text with an optional error message, which is null unless one is passed.
 */
package com.syverix.coreui.items.widget_home_evaluation

data class HomeEvaluationPostalCode(
    val text: String,
    val errorText: String? = null
)

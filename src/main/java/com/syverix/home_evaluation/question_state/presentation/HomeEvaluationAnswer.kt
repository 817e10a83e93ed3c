/*
 * An answer option with an id, a title and whether it is selected.
 */
package com.syverix.home_evaluation.question_state.presentation

data class HomeEvaluationAnswer(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
)

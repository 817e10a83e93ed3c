/*
 * Holds one report tab's identifier, its short label, and its selection state.
 */
package com.syverix.home_evaluation.report.presentation

data class HomeEvaluationTab(
    val uuid: String,
    val shortTitle: String,
    val isSelected: Boolean,
)

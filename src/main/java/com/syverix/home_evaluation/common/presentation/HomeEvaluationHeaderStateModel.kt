/*
 * Header texts plus progress: step of stepsCount segments appear filled.
 */
package com.syverix.home_evaluation.common.presentation

data class HomeEvaluationHeaderStateModel(
    val subtitle: String,
    val title: String,
    val step: Int,
    val stepsCount: Int
)

package com.syverix.home_evaluation.feature_state.presentation

/**
 * One choice of a feature as the screen shows it: the key sent back and the text shown.
 */
data class HomeEvaluationFeatureValue(
    val key: String,
    val value: String,
)

/*
 * Describes one evaluation feature: its offered values plus the selected key and value, which are
 * empty by default.
 */
package com.syverix.home_evaluation.feature_state.presentation

data class HomeEvaluationFeature(
    val id: Long,
    val required: Boolean,
    val featureType: String,
    val title: String,
    val values: List<HomeEvaluationFeatureValue>,
    val selectedKey: String = "",
    val selectedValue: String = "",
)

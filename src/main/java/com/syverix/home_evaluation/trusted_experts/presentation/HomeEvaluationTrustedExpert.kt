/*
 * One expert row as plain text (name, icon and date label), compared by value.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

data class HomeEvaluationTrustedExpert(
    val name: String,
    val icon: String,
    val date: String
)

/*
 * Display-ready expert with name, icon and formatted date strings, and an id kept private.
 */
package com.syverix.home_evaluation.trusted_experts.domain.model

data class HomeEvaluationTrustedExpert(
    private val id: String,
    val name: String,
    val icon: String,
    val date: String
)

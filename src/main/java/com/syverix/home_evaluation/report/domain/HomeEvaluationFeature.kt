/*
 * A feature's shown value and icon; the id and slug stay private.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationFeature(
    private val id: Int,
    private val slug: String,
    val value: String,
    val icon: String
)

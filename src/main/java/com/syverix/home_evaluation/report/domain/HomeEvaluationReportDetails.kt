/*
 * Holds one complete home evaluation report as a domain model, built from the network response by
 * the mapper. uuid, shortTitle and createdAt are private, so outside code can read only the other
 * fields.
 */
package com.syverix.home_evaluation.report.domain

import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import java.time.LocalDateTime

data class HomeEvaluationReportDetails(
    private val uuid: String,
    val title: String,
    private val shortTitle: String,
    val priceRange: String,
    val reliabilityLevel: ReliabilityLevel,
    val reliabilityLevelText: String,
    val features: List<HomeEvaluationFeature>,
    val analytics: HomeEvaluationAnalytics?,
    private val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)

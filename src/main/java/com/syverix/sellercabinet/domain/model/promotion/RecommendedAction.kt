/*
 * Groups one recommendation card's id, diagnosis, header, top pick and call-to-action into a
 * single data class with read-only properties.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class RecommendedAction(
    val id: String,
    val diagnosisType: com.syverix.sellercabinet.domain.model.promotion.RecommendationDiagnosisType,
    val header: com.syverix.sellercabinet.domain.model.promotion.RecommendationHeader,
    val topPick: com.syverix.sellercabinet.domain.model.promotion.RecommendationTopPick,
    val cta: com.syverix.sellercabinet.domain.model.promotion.RecommendationCta,
)

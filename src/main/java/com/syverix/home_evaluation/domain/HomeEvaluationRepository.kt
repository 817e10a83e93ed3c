/*
 * Defines the domain-facing contract for the flow: start from a postal code, then advance the same
 * lead by answer id, feature selections or contact details, each returning the next question in a
 * Result.
 */
package com.syverix.home_evaluation.domain

import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart

interface HomeEvaluationRepository {

    suspend fun startHomeEvaluation(postalCode: String): Result<HomeEvaluationStart>

    suspend fun sendSelectedAnswer(answerId: Int, leadUuid: String): Result<HomeEvaluationQuestion>

    /**
     * Takes the data-layer request type directly, so callers build
     * HomeEvaluationFeatureSelectionRequest objects themselves.
     */
    suspend fun sendSelectedFeatures(
        leadUuid: String,
        features: List<HomeEvaluationFeatureSelectionRequest>,
    ): Result<HomeEvaluationQuestion>

    suspend fun sendUserInfo(
        leadUuid: String,
        phone: String,
        name: String,
        email: String
    ): Result<HomeEvaluationQuestion>
}

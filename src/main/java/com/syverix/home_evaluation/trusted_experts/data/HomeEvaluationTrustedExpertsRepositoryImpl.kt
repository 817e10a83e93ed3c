/*
 * Fetches trusted agents from the API service and maps each one to a domain expert, so callers
 * always receive a list.
 */
package com.syverix.home_evaluation.trusted_experts.data

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert
import com.syverix.home_evaluation.trusted_experts.domain.model.toDomain
import javax.inject.Inject

class HomeEvaluationTrustedExpertsRepositoryImpl @Inject constructor(
    private val apiService: HomeEvaluationApiService
) : HomeEvaluationTrustedExpertsRepository {
    override suspend fun getTrustedExperts(): List<HomeEvaluationTrustedExpert> {
        // getOrNull yields null when no value is present, and orEmpty then turns that into an
        // empty list.
        return apiService.getTrustedAgents().getOrNull()?.map { it.toDomain() }.orEmpty()
    }
}

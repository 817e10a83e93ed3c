package com.syverix.home_evaluation.trusted_experts.data

import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert

/**
 * The agencies that stand behind the valuation, as the consent sheet lists them.
 */
interface HomeEvaluationTrustedExpertsRepository {
    suspend fun getTrustedExperts(): List<HomeEvaluationTrustedExpert>
}

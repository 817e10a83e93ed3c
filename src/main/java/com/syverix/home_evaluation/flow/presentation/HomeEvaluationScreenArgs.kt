/*
 * Four parcelable argument variants (a report id, a postal code with an optional start question,
 * or a question plus analytics info) share one interface, and any of them packs itself into a
 * Bundle under a single key.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a `when` over these variants can be exhaustive, so adding one makes such
 * expressions fail to compile until handled.
 */
sealed interface HomeEvaluationScreenArgs : Parcelable, DomainModel {

    @Parcelize
    data class Report(
        val uuid: String
    ): HomeEvaluationScreenArgs

    @Parcelize
    data class Question(
        val postalCode: String,
        val question: HomeEvaluationStart?,
        val analyticsInfo: HomeEvaluationAnalyticsInfo,
    ) : HomeEvaluationScreenArgs

    @Parcelize
    data class UserInfo(
        val userInfo: HomeEvaluationQuestion,
        val analyticsInfo: HomeEvaluationAnalyticsInfo,
    ) : HomeEvaluationScreenArgs

    @Parcelize
    data class Features(
        val feature: HomeEvaluationQuestion,
        val analyticsInfo: HomeEvaluationAnalyticsInfo,
    ) : HomeEvaluationScreenArgs


    override fun toBundle(): Bundle {
        // The whole variant is stored as a Parcelable, so the reader must use this same key and
        // cast back to this interface.
        return bundleOf("args" to this)
    }
}

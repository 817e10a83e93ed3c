/*
 * Models what the home evaluation report screen emits: one UiState snapshot holding every
 * displayed value, plus one-time effects nested in Effect. All are subclasses of one sealed type,
 * so a when over them can be exhaustive.
 */
package com.syverix.home_evaluation.report.presentation

import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.aldenex.base.BaseState

/**
 * The flag defaults to true; only UiState passes false.
 */
sealed class HomeEvaluationReportState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * Every field has a default, so UiState() is a complete initial state; the reliability text
     * defaults to LOW's level, matching myReliabilityLevel.
     */
    data class UiState(
        val uuid: String = "", val loadingType: LoadingType = LoadingType.DEFAULT,
        val tabs: List<HomeEvaluationTab> = listOf(), val selectedTab: HomeEvaluationTab? = null,
        val updatedDate: String = "",
        val priceRange: String = "",
        val propertyDescription: String = "",
        val chips: List<ChipData> = listOf(),
        val levelDescriptionInfo: List<ReliabilityLevel> = listOf(),
        val isButtonsEnabled: Boolean = true,
        val isRefreshEnabled: Boolean = true,
        val myReliabilityLevel: ReliabilityLevel = ReliabilityLevel.LOW,
        val myReliabilityLevelText: String = ReliabilityLevel.LOW.level,
        val maxReportsCount: Int = 10,
        val countAdsTotal: String? = null,
        val charts: List<HomeEvaluationChartState> = listOf(),
        val bedroomStat: List<BedroomStat> = emptyList()
    ) : HomeEvaluationReportState(false)

    // One-shot effects keep the default single-action flag
    object Effect {
        data object ShowEvaluationDescriptionBottomSheet : HomeEvaluationReportState()
        data object ShowMoreOptionsDialog : HomeEvaluationReportState()
        /**
         * A plain class holding the retry callback, so equality is by identity and two instances
         * never compare equal.
         */
        class ShowNetworkError(val tryAgainAction: () -> Unit) : HomeEvaluationReportState()
        data class ReachedMaxReportsCount(val reportsCount: Int) : HomeEvaluationReportState()
        data object PostAnAdd : HomeEvaluationReportState()
    }
}

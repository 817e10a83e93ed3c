/*
 * Bottom sheet with Hilt field injection that renders the trusted-experts screen. ScreenContent
 * builds a fixed three-expert UiState inline on each composition, so the sheet shows the same rows
 * whatever the injected factory holds. Callers get instances from newInstance.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.runtime.Composable
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class HomeEvaluationTrustedExpertBottomSheet : Hilt_HomeEvaluationTrustedExpertBottomSheet() {
    /**
     * Hilt sets this field by injection. Because it is lateinit, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: HomeEvaluationReachedMaxReportsCountViewModel.Factory

    @Composable
    override fun ScreenContent() {
        HomeEvaluationTrustedExpertsScreen(
            state = HomeEvaluationTrustedExpertsState.UiState(
                experts = listOf(
                    HomeEvaluationTrustedExpert(
                        name = "NORTHWIND HOMES",
                        icon = "",
                        date = "Posting since apr, 2017"
                    ),
                    HomeEvaluationTrustedExpert(
                        name = "BLUEGATE PROPERTIES",
                        icon = "",
                        date = "Posting since mar, 2025"
                    ),
                    HomeEvaluationTrustedExpert(
                        name = "HARBOR VIEW REALTY",
                        icon = "",
                        date = "Posting since apr, 2017"
                    )
                )
            )
        )
    }

    companion object {
        /**
         * Creates a sheet through the no-argument constructor, so no setup data is passed in.
         */
        fun newInstance() = HomeEvaluationTrustedExpertBottomSheet()
    }
}

/*
 * Decides whether the user may start another home valuation. On creation it reads the report limit
 * from API settings, then the stored valuation count, and publishes the combined state. Later,
 * NewEvaluationClicked compares the two and emits either a limit-reached effect or an
 * open-evaluation effect.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launchSafe
import tj.somon.somontj.domain.settings.repository.SettingsRepository

class HomeEvaluationSelectScreenViewModel(
    private val repository: HomeEvaluationReportRepository,
    private val settingsRepository: SettingsRepository
): BaseViewModel<HomeEvaluationSelectScreenBottomSheetEvent, HomeEvaluationSelectScreenState>() {

    /**
     * The single screen state shared by the init coroutine and event handling; each change
     * replaces it through copy.
     */
    private var uiState = HomeEvaluationSelectScreenState.UiState()

    init {
        viewModelScope.launchSafe {
            // Keeps the previous limit when the settings have no homeValuation block or no
            // maxReportsCount.
            uiState = uiState.copy(
                maxValuationsCount = settingsRepository
                    .apiSettings()
                    .homeValuation
                    ?.maxReportsCount ?: uiState.maxValuationsCount
            )

            // The state reaches the UI only on success and already includes the limit read above;
            // on failure nothing is sent.
            repository.getValuationsCount()
                .onSuccess { result ->
                    uiState = uiState.copy(count = result)
                    sendStateToUi(uiState)
                }
        }
    }

    override fun processUIEvent(event: HomeEvaluationSelectScreenBottomSheetEvent) {
        when(event) {
            HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked -> {
                // todo
            }
            HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked -> {
                // Reaching the limit blocks a new valuation: with count 5 and limit 5, the limit
                // sheet is shown and carries 5.
                if (uiState.count.orDefault( ) >= uiState.maxValuationsCount) {
                    sendStateToUi(HomeEvaluationSelectScreenState.Effect.ShowReachedLimitBottomSheet(uiState.count.orDefault( )))
                    return
                }

                sendStateToUi(HomeEvaluationSelectScreenState.Effect.OpenNewEvaluation)
            }
        }
    }

    override fun getDefaultScreenState(): HomeEvaluationSelectScreenState {
        return uiState
    }

    interface Factory {
        fun create(): HomeEvaluationSelectScreenViewModel
    }
}

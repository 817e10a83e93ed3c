/*
 * Drives a home-valuation report screen. On creation it either registers the valuation whose uuid
 * was passed in and then lists all valuations, or lists them straight away. It then turns the list
 * into tabs, selects the first one and loads that report's details into text fields, chips and
 * chart states. All screen data lives in the single `uiState`, which is replaced by `copy` and
 * usually pushed with `sendStateToUi` right after. Every network failure resets loading to NONE
 * and emits `ShowNetworkError` with a lambda that retries the same method. `setInitValuation` and
 * `loadValuation` share `loadingValuationJob`, so a newer request cancels the older one; delete
 * and refresh are not tracked by that job.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationReportCreated
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository
import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint
import com.syverix.home_evaluation.report.domain.HomeEvaluationLineChart
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort
import com.syverix.home_evaluation.report.domain.HomeEvaluationTabsLineChart
import com.syverix.home_evaluation.report.domain.HomeEvaluationVerticalChart
import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * A non-empty assisted `uuid` means a valuation must be initialised before any list is loaded; an
 * empty one goes straight to the list.
 */
class HomeEvaluationReportViewModel @AssistedInject constructor(
    private val homeEvaluationReportRepository: HomeEvaluationReportRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
    @Assisted uuid: String,
) : BaseViewModel<HomeEvaluationReportEvent, HomeEvaluationReportState>() {

    /**
     * Lets the caller supply `uuid` at runtime while Dagger injects the repositories and tracker.
     */
    @AssistedFactory
    interface Factory {
        fun create(uuid: String): HomeEvaluationReportViewModel
    }

    companion object {
        /**
         * Upper bound for vertical legend entries in both chart legend calculations.
         */
        private const val MAX_LEGEND_ITEM_COUNT = 5
        /**
         * Added to the truncated maximum point value of a line chart while that value stays below
         * the cap.
         */
        private const val ADDITIONAL_LEGEND_ITEM_COUNT = 2
    }

    /**
     * Sole holder of screen state; each handler replaces it through `copy` and then sends it.
     */
    private var uiState = HomeEvaluationReportState.UiState(uuid)
    /**
     * Holds the latest init or detail request so that starting another one can cancel it first.
     */
    private var loadingValuationJob: Job? = null

    override fun getDefaultScreenState(): HomeEvaluationReportState = uiState

    /**
     * `updateSettings` is started but not awaited, so `maxReportsCount` keeps its default until
     * the settings call returns.
     */
    init {
        updateSettings()
        if (uiState.uuid.isNotEmpty()) {
            setInitValuation(uiState.uuid)
        } else {
            loadAllValuations()
        }
    }

    /**
     * `orDefault` keeps the current `maxReportsCount` when `homeValuation` or its count is null.
     * No state is sent here, because the value is only read later in `newEvaluationClicked`.
     */
    private fun updateSettings() {
        launch {
            val settings = settingsRepository.apiSettings(false)
            uiState = uiState.copy(
                maxReportsCount = settings.homeValuation?.maxReportsCount.orDefault(uiState.maxReportsCount)
            )
        }
    }

    /**
     * An empty result leads to the empty state; otherwise the first valuation is selected and its
     * details are loaded. This method is also the success path after init and delete.
     */
    private fun loadAllValuations() {
        viewModelScope.launch {
            homeEvaluationReportRepository.getAllValuations()
                .onSuccess { valuations ->
                    if (valuations.isEmpty()) {
                        setEmptyState()
                    } else {
                        setLoadingFirstValuationState(valuations)
                    }
                }
                .onFailure { _ ->
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError {
                        loadAllValuations()
                    })
                }
        }
    }

    /**
     * Uses the WITH_DESCRIPTION loading type instead of DEFAULT. On success the stored uuid is
     * cleared and the creation event is logged once, before the list is reloaded.
     */
    private fun setInitValuation(uuid: String) {
        uiState = uiState.copy(loadingType = LoadingType.WITH_DESCRIPTION)
        sendStateToUi(uiState)
        loadingValuationJob?.cancel()
        loadingValuationJob = viewModelScope.launch {
            homeEvaluationReportRepository.initValuation(uuid)
                .onSuccess {
                    uiState = uiState.copy(uuid = "")
                    eventTracker.logEvent(HomeEvaluationReportCreated(), AnalyticsType.ANALYTICS4)
                    loadAllValuations()
                }
                .onFailure { _ ->
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError {
                        setInitValuation(uuid)
                    })
                }
        }
    }

    /**
     * `first()` would throw on an empty list; `loadAllValuations` only calls this with a non-empty
     * one. Example: valuations A, B, C give tabs A (selected), B, C, and then A's details are
     * loaded.
     */
    private fun setLoadingFirstValuationState(valuations: List<HomeEvaluationReportShort>) {
        val uuid = valuations.first().uuid
        uiState = uiState.copy(tabs = valuations.mapIndexed { index, valuation ->
            HomeEvaluationTab(
                uuid = valuation.uuid,
                shortTitle = valuation.shortTitle,
                isSelected = index == 0,
            )
        })
        // `selectedTab` is taken from the rebuilt tabs, so it matches the tab flagged
        // `isSelected`.
        uiState = uiState.copy(selectedTab = uiState.tabs.first())
        loadValuation(uuid)
    }

    private fun setEmptyState() {
        // Builds a fresh UiState rather than copying, so tabs, charts, uuid and `maxReportsCount`
        // all return to the UiState defaults.
        uiState = HomeEvaluationReportState.UiState(loadingType = LoadingType.NONE)
        sendStateToUi(uiState)
    }

    /**
     * Cancelling the previous job means that when tabs are switched quickly, an earlier, slower
     * detail response does not overwrite the newer selection.
     */
    private fun loadValuation(uuid: String) {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        loadingValuationJob?.cancel()
        loadingValuationJob = viewModelScope.launch {
            homeEvaluationReportRepository.getReportDetails(uuid)
                .onSuccess { reportDetails ->
                    setValuationDetails(reportDetails)
                    // The page-load event is sent only after the details have been applied to
                    // state.
                    eventTracker.logEvent(
                        Event.PageLoad(page = Analytics.Page.HOME_EVALUATION_REPORT),
                        AnalyticsType.ANALYTICS4
                    )
                }
                .onFailure { _ ->
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError {
                        loadValuation(uuid)
                    })
                }
        }
    }

    /**
     * Each event either sends a one-off Effect, navigates, or runs a handler that changes state.
     */
    override fun processUIEvent(event: HomeEvaluationReportEvent) = when (event) {
        HomeEvaluationReportEvent.BackClicked -> navigate(NavigationCommand.Back)
        HomeEvaluationReportEvent.DeleteClicked -> deleteClicked()
        HomeEvaluationReportEvent.MoreOptionsClicked -> moreOptionsClicked()
        HomeEvaluationReportEvent.EvaluationLevelDescription -> showEvaluationLevelDescriptionBottomSheet()
        HomeEvaluationReportEvent.NewEvaluationClicked -> newEvaluationClicked()
        HomeEvaluationReportEvent.PostAnAddClicked -> {
            sendStateToUi(HomeEvaluationReportState.Effect.PostAnAdd)
        }

        HomeEvaluationReportEvent.RefreshClicked -> refreshValuation()
        is HomeEvaluationReportEvent.ValuationSelected -> valuationSelected(event)
        is HomeEvaluationReportEvent.TabChartSelected -> tabChartSelected(event)
    }

    /**
     * The event is ignored when `chartIndex` is out of range or the chart at that index is not a
     * tab line chart. Only that one entry is replaced.
     */
    private fun tabChartSelected(event: HomeEvaluationReportEvent.TabChartSelected) {
        val chartState = uiState.charts.getOrNull(event.chartIndex)
                as? HomeEvaluationChartState.HomeEvaluationTabLineChartState
            ?: return
        val charts = uiState.charts.toMutableList().apply {
            set(event.chartIndex, chartState.copy(selectedIndex = event.selectedIndex))
        }
        uiState = uiState.copy(charts = charts)
        sendStateToUi(uiState)
    }

    private fun newEvaluationClicked() {
        // Example: with `maxReportsCount` 3 and three tabs, the limit Effect carries 3 and no
        // navigation happens.
        if (uiState.tabs.size >= uiState.maxReportsCount) {
            sendStateToUi(HomeEvaluationReportState.Effect.ReachedMaxReportsCount(uiState.tabs.size))
        } else {
            navigate(
                NavigationCommand.To(
                    id = R.id.question,
                    bundle = HomeEvaluationScreenArgs.Question(
                        "",
                        null,
                        HomeEvaluationAnalyticsInfo(0)
                    ).toBundle()
                )
            )
        }
    }

    /**
     * Maps report details into UI fields and finishes loading in the same state update.
     */
    private fun setValuationDetails(details: HomeEvaluationReportDetails) {
        // `ofPattern` without a locale uses the JVM default locale for the abbreviated month name.
        val updatedAt = details.updatedAt.format(DateTimeFormatter.ofPattern("dd MMM"))
        val priceRange = details.priceRange
        val title = details.title
        // Null when analytics or base statistics are missing; it is passed on as null, not as
        // zero.
        val totalAdsCount = details.analytics?.baseStatistics?.totalCount?.toString()
        // Falls back to an empty list when analytics or their data are absent.
        val satistics = details.analytics?.baseStatistics?.data?.map { data ->
            BedroomStat(apartmentType = data.title, count = data.value.toString())
        }.orEmpty()
        // The third `ChipData` argument is true exactly when the chip's value text is empty.
        val chips = details.features.map { chip ->
            ChipData(chip.icon, chip.value, chip.value.isEmpty())
        }
        val reliabilityLevel = details.reliabilityLevel
        val reliabilityLevelText = details.reliabilityLevelText
        // Refresh is enabled only once more than one full day has passed since `updatedAt`,
        // measured against the device's local clock. Example: updated at 10:00, enabled after
        // 10:00 the next day.
        val isOutdated = LocalDateTime.now().isAfter(details.updatedAt.plusDays(1))
        // Tab charts start on tab 0, and each tab gets its own legend count computed from its own
        // points.
        val charts = details.analytics?.charts.orEmpty().map { chart ->
            when (chart) {
                is HomeEvaluationLineChart -> HomeEvaluationChartState.HomeEvaluationLineChartState(
                    title = chart.title,
                    data = chart.data,
                    verticalLegendValuesCount = calculateLineChartVerticalLegendValuesCount(chart.data)
                )

                is HomeEvaluationTabsLineChart -> HomeEvaluationChartState.HomeEvaluationTabLineChartState(
                    title = chart.title,
                    selectedIndex = 0,
                    lineCharts = chart.tabs.map { tab ->
                        HomeEvaluationChartState.HomeEvaluationLineChartState(
                            title = tab.title,
                            data = tab.data,
                            verticalLegendValuesCount = calculateLineChartVerticalLegendValuesCount(tab.data)
                        )
                    }
                )

                is HomeEvaluationVerticalChart -> HomeEvaluationChartState.HomeEvaluationVerticalChartState(
                    title = chart.title,
                    legend = chart.legend,
                    data = chart.data,
                    verticalLegendValuesCount = calculateVerticalChartVerticalLegendValuesCount(chart.data.size)
                )
            }
        }
        uiState = uiState.copy(
            loadingType = LoadingType.NONE,
            updatedDate = updatedAt,
            priceRange = priceRange,
            propertyDescription = title,
            chips = chips,
            isRefreshEnabled = isOutdated,
            myReliabilityLevel = reliabilityLevel,
            myReliabilityLevelText = reliabilityLevelText,
            countAdsTotal = totalAdsCount,
            charts = charts,
            bedroomStat = satistics
        )
        sendStateToUi(uiState)
    }

    // Legend size follows the largest point value, capped at MAX_LEGEND_ITEM_COUNT
    private fun calculateLineChartVerticalLegendValuesCount(points: List<HomeEvaluationChartPoint>): Int {
        // The maximum value is truncated by `toInt`. Examples: max 2.7 gives 2, and 2+1<5, so the
        // result is 4; max 3 gives 3+1<5, so the result is 5; max 4 gives 5, which is not below 5,
        // so the result is the cap 5. No points give 0+2=2.
        val maxValue = points.maxOfOrNull { it.value }?.toInt() ?: 0
        return if (maxValue + 1 < MAX_LEGEND_ITEM_COUNT) {
            maxValue + ADDITIONAL_LEGEND_ITEM_COUNT
        } else {
            MAX_LEGEND_ITEM_COUNT
        }
    }

    /**
     * Uses the number of vertical-chart entries. Examples: 0 entries give 1, 4 give 5, 7 are
     * capped at 5.
     */
    private fun calculateVerticalChartVerticalLegendValuesCount(adsCount: Int): Int {
        return if (adsCount < MAX_LEGEND_ITEM_COUNT) {
            adsCount + 1
        } else {
            MAX_LEGEND_ITEM_COUNT
        }
    }

    /**
     * Deletes the currently selected tab's valuation. On success, `loadAllValuations` selects the
     * first remaining valuation or shows the empty state.
     */
    private fun deleteClicked() {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.deleteValuation(getSelectedUuid())
                .onSuccess {
                    loadAllValuations()
                }
                .onFailure { _ ->
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError {
                        deleteClicked()
                    })
                }
        }
    }

    private fun getSelectedUuid(): String {
        return uiState.selectedTab?.uuid.orEmpty()
    }

    private fun moreOptionsClicked() {
        sendStateToUi(HomeEvaluationReportState.Effect.ShowMoreOptionsDialog)
    }

    /**
     * Does nothing when there are no tabs. If no tab's uuid matches the event, every tab becomes
     * unselected, `selectedTab` becomes null, and the state is still sent without loading any
     * details.
     */
    private fun valuationSelected(event: HomeEvaluationReportEvent.ValuationSelected) {
        if (uiState.tabs.isNotEmpty()) {
            val updatedTabs = uiState.tabs.map { tab ->
                tab.copy(isSelected = tab.uuid == event.uuid)
            }
            val selectedTab = updatedTabs.firstOrNull { it.isSelected }
            uiState = uiState.copy(
                tabs = updatedTabs,
                selectedTab = selectedTab
            )
            sendStateToUi(uiState)
            selectedTab?.let { loadValuation(it.uuid) }
        }
    }

    private fun showEvaluationLevelDescriptionBottomSheet() {
        sendStateToUi(HomeEvaluationReportState.Effect.ShowEvaluationDescriptionBottomSheet)
    }

    /**
     * The refreshed details come back directly and are applied without reloading the list. Unlike
     * `loadValuation`, no page-load event is logged here.
     */
    private fun refreshValuation() {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.refreshValuation(getSelectedUuid())
                .onSuccess { reportDetails ->
                    setValuationDetails(reportDetails)
                }
                .onFailure { _ ->
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError {
                        refreshValuation()
                    })
                }
        }
    }
}

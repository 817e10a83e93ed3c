/*
 * Loads one advert's statistics when created and again on Retry, maps them with toUiState and
 * pushes each new UiState to the UI, while Back sends Close. Every change replaces the single
 * uiState field with a copy before sending it. getDefaultScreenState returns that latest copy.
 */
package com.syverix.presentation.personal.statistics

import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.repository.statistics.PersonalStatisticsRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import net.syverix.jacars.R

/**
 * advertId and advertTitle come from Factory.create, while the repository and resources provider
 * are injected.
 */
class PersonalStatisticsViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    @Assisted private val advertTitle: String,
    private val repository: PersonalStatisticsRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel<PersonalStatisticsEvent, PersonalStatisticsState>() {

    @AssistedFactory
    fun interface Factory {
        fun create(advertId: Int, advertTitle: String): PersonalStatisticsViewModel
    }

    private var uiState = PersonalStatisticsState.UiState(
        advertTitle = advertTitle,
    )

    init {
        loadStatistics()
    }

    override fun processUIEvent(event: PersonalStatisticsEvent) {
        when (event) {
            PersonalStatisticsEvent.Back -> sendStateToUi(PersonalStatisticsState.Close)
            PersonalStatisticsEvent.Retry -> loadStatistics()
        }
    }

    override fun getDefaultScreenState(): PersonalStatisticsState = uiState

    private fun loadStatistics() {
        // Captured before the switch to Loading so that a failed refresh can put the existing
        // content back.
        val previous = uiState.statistics
        uiState = uiState.copy(statistics = PersonalStatisticsUiState.Loading)
        sendStateToUi(uiState)

        launch(
            onError = { throwable ->
                // Keep already loaded content on a failed refresh
                if (previous is PersonalStatisticsUiState.Content) {
                    uiState = uiState.copy(statistics = previous)
                    sendStateToUi(uiState)
                } else {
                    // With no content to restore, show the exception message, or the no-data
                    // string if the exception has no message.
                    uiState = uiState.copy(
                        statistics = PersonalStatisticsUiState.Error(
                            throwable.message ?: resourcesProvider.getString(R.string.statistics_no_data)
                        )
                    )
                    sendStateToUi(uiState)
                }
            }
        ) {
            // The repository takes a Long id, so the Int advertId is widened here.
            val statistics = repository.refreshStatistics(advertId.toLong())
            applyStatistics(statistics)
        }
    }

    private fun applyStatistics(statistics: PersonalStatistics) {
        val mapped = statistics.toUiState()
        uiState = uiState.copy(
            statistics = mapped,
            dateRange = if (mapped is PersonalStatisticsUiState.Content) {
                formatDateRange(mapped)
            } else {
                ""
            },
        )
        sendStateToUi(uiState)
    }

    private fun formatDateRange(content: PersonalStatisticsUiState.Content): String {
        val points = content.points
        // toUiState never yields Content with no points, so this branch is only a guard.
        if (points.isEmpty()) return resourcesProvider.getString(R.string.statistics_no_data)

        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
        // Points are sorted in ascending order, so first and last are the ends of the range; with
        // monthly points the start always shows day 01 of its month.
        val start = LocalDate.ofEpochDay(points.first().epochDay).format(formatter)
        val end = LocalDate.ofEpochDay(points.last().epochDay).format(formatter)
        return resourcesProvider.getString(R.string.statistics_date_range, start, end)
    }
}

/*
 * Loads the statistics card of one advert and turns it into screen rows. Loading starts in init,
 * so it begins as soon as the assisted factory creates the instance with the advert id. A loading
 * row is sent first, then either an error row with a retry action or the rows built from the card.
 * Only a successful result is stored in uiState, which also serves as the default screen state.
 */
package com.syverix.presentation.statistic

import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.statistic.LoadingRealEstateStatisticItem
import com.syverix.coreui.items.statistic.RealEstateBaseStatisticBlockItem
import com.syverix.coreui.items.statistic.RealEstateHorizontalChartItem
import com.syverix.coreui.items.statistic.RealEstateLinearChartItem
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.newbuilding.statistic.StatisticBlockType
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.coreui.items.statistic.RealEstateLastTransactionsItem
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R

class RealEstateStatisticViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    private val resources: ResourcesProvider,
    private val repository: NewBuildingRepository
) : BaseViewModel<Any, RealEstateStatisticState>() {

    @AssistedFactory
    interface Factory {
        fun create(advertId: Int): RealEstateStatisticViewModel
    }

    /**
     * Only the success path writes this field. Loading and error states are sent as unsaved
     * copies, so after a failed reload the stored title and items are still those of the last
     * success.
     */
    private var uiState: RealEstateStatisticState.UiState = RealEstateStatisticState.UiState()

    init {
        loadStatistics(advertId)
    }

    private fun loadStatistics(advertId: Int) {
        // Keeps the current title but replaces all rows with the single loading row.
        sendStateToUi(uiState.copy(items = listOf(LoadingRealEstateStatisticItem)))

        // The error row's reload action calls this method again with the same id, so each retry
        // shows the loading row first.
        repository.getRealEstateStatisticCard(advertId).subscribeBy(
                onError = {
                    sendStateToUi(
                        uiState.copy(
                            items = listOf(
                                CommonFullScreenErrorItem(
                                    description = resources.getString(R.string.common_error_description),
                                    onReloadAction = { loadStatistics(advertId) }
                                )
                            )
                        )
                    )
                },
                onSuccess = {
                    uiState = uiState.copy(title = it.title, items = buildItems(it))
                    sendStateToUi(uiState)
                }
            ).connect()
    }

    /**
     * Maps blocks to rows in card order, one row at most per block; for example, blocks of types
     * BASE_STATISTICS, NONE and LINE_CHART give two rows.
     */
    private fun buildItems(card: RealEstateStatisticCard): List<Group> {
        val list = mutableListOf<Group>()

        card.items.forEach { block ->
            when (block.type) {
                StatisticBlockType.BASE_STATISTICS -> list.add(
                    RealEstateBaseStatisticBlockItem(block)
                )

                StatisticBlockType.LINE_CHART -> list.add(
                    RealEstateLinearChartItem(block)
                )

                StatisticBlockType.HORIZONTAL_CHART -> list.add(
                    RealEstateHorizontalChartItem(block)
                )

                // A transactions block whose table is null is skipped, so it adds no row.
                StatisticBlockType.LAST_TRANSACTIONS -> block.table?.let { table ->
                    list.add(
                        RealEstateLastTransactionsItem(
                            title = block.title,
                            table = table
                        )
                    )
                }

                // Blocks of an unknown type add no row.
                StatisticBlockType.NONE -> Unit
            }
        }

        return list
    }

    /**
     * Returns the stored state, which stays the empty default until the first successful load.
     */
    override fun getDefaultScreenState(): RealEstateStatisticState {
        return uiState
    }
}

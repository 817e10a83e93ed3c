/*
 * Header state like AdvertHeaderBlockState, but with no gallery or virtual tour.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertJobsHeaderBlockState(
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState
)

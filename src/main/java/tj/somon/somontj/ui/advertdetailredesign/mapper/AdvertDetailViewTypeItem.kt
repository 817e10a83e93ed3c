/*
 * Wraps each kind of advert detail block state in its own subtype of a single sealed type, so
 * blocks of different kinds can sit together in one list typed AdvertDetailViewTypeItem. Each
 * subtype holds exactly one property, state, whose type picks the block kind. Code that needs the
 * kind matches on the subtype and then reads state.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VinAdvertBlockState

/**
 * Because the class is sealed, an exhaustive when over it must name all fifteen subtypes, so
 * adding or removing one breaks every such when until it is updated.
 */
sealed class AdvertDetailViewTypeItem {

    /**
     * As a data class, equals and hashCode come only from state, so two header items compare equal
     * exactly when their states do.
     */
    data class AdvertHeaderBlock(
        val state: AdvertHeaderBlockState
    ) : AdvertDetailViewTypeItem()

    data class AdvertReviewsBlock(
        val state: AdvertReviewsBlockState
    ) : AdvertDetailViewTypeItem()

    /**
     * Kept as a subtype apart from AdvertReviewsBlock, so the two can be told apart by type alone,
     * without reading state.
     */
    data class AdvertReviewsEmptyBlock(
        val state: AdvertReviewsEmptyBlockState
    ) : AdvertDetailViewTypeItem()

    data class AdvertSellerBlock(
        val state: AdvertSellerBlockState
    ) : AdvertDetailViewTypeItem()

    data class AdvertWriteToSellerBlock(
        val state: AdvertWriteToSellerBlockState
    ) : AdvertDetailViewTypeItem()

    data class CreditButtonBlock(
        val state: CreditButtonState
    ) : AdvertDetailViewTypeItem()

    data class DescriptionAdvertBlock(
        val state: DescriptionAdvertBlockState
    ) : AdvertDetailViewTypeItem()

    data class AdvertJobsHeaderBlock(
        val state: AdvertJobsHeaderBlockState
    ) : AdvertDetailViewTypeItem()

    /**
     * The subtype names do not always match their state types (FeaturesAdvertBlock holds
     * FeatureBlockState, VideosAdvertBlock holds VideoAdvertBlockState), so search by state type
     * when tracing a block.
     */
    data class FeaturesAdvertBlock(
        val state: FeatureBlockState
    ) : AdvertDetailViewTypeItem()

    data class ImeiAdvertBlock(
        val state: ImeiAdvertBlockState
    ) : AdvertDetailViewTypeItem()

    data class VinAdvertBlock(
        val state: VinAdvertBlockState
    ) : AdvertDetailViewTypeItem()

    data class VideosAdvertBlock(
        val state: VideoAdvertBlockState
    ) : AdvertDetailViewTypeItem()

    data class LocationAdvertBlock(
        val state: LocationAdvertBlockState
    ) : AdvertDetailViewTypeItem()

    data class CategoryBlock(
        val state: CategoryState
    ) : AdvertDetailViewTypeItem()

    data class AskwareAnalyticsBlock(
        val state: AskWareAnalyticsBlockState
    ) : AdvertDetailViewTypeItem()
}

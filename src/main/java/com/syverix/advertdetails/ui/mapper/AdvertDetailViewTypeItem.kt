/*
 * Wraps each block state of the advert detail screen in its own subtype of one sealed class, so a
 * list of mixed blocks can be held under a single type. Each subtype carries exactly one state
 * value, and because they are data classes, two items of the same subtype are equal when their
 * states are equal.
 */
package com.syverix.advertdetails.ui.mapper

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.LocationAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState

/**
 * Because the class is sealed, a when over an AdvertDetailViewTypeItem with no else branch must
 * cover all thirteen subtypes, so adding a subtype here makes every such exhaustive when fail to
 * compile until it handles the new case.
 */
sealed class AdvertDetailViewTypeItem {
	/**
	 * The state is the only constructor property, so the generated equals, hashCode and copy of
	 * each subtype depend on it alone.
	 */
	data class VideosAdvertBlock(val state: VideoAdvertBlockState): AdvertDetailViewTypeItem()
	data class ImeiAdvertBlock(val state: ImeiAdvertBlockState): AdvertDetailViewTypeItem()
	data class VinAdvertBlock(val state: VinAdvertBlockState): AdvertDetailViewTypeItem()
	data class AdvertHeaderBlock(val state: AdvertHeaderBlockState): AdvertDetailViewTypeItem()
	data class AdvertJobsHeaderBlock(val state: AdvertJobsHeaderBlockState): AdvertDetailViewTypeItem()
	data class DescriptionAdvertBlock(val state: DescriptionAdvertBlockState): AdvertDetailViewTypeItem()
	data class AskwareAnalyticsBlock(val state: AskWareAnalyticsBlockState): AdvertDetailViewTypeItem()
	data class LocationAdvertBlock(val state: LocationAdvertBlockState): AdvertDetailViewTypeItem()
	data class CreditButtonBlock(val state: CreditButtonState): AdvertDetailViewTypeItem()
	data class CategoryBlock(val state: CategoryState): AdvertDetailViewTypeItem()
	data class FeaturesAdvertBlock(val state: FeatureBlockState): AdvertDetailViewTypeItem()
	data class AdvertSellerBlock(val state: AdvertSellerBlockState): AdvertDetailViewTypeItem()
	data class AdvertWriteToSellerBlock(val state: AdvertWriteToSellerBlockState): AdvertDetailViewTypeItem()
}

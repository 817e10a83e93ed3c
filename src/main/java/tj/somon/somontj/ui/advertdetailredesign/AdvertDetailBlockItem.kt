/*
 * Renders one advert-page block inside a Column: an optional 4 dp spacer, then the composable that
 * matches the block's subtype, fed with block.state. Callbacks are action objects built inside
 * remember. Each is keyed on what it captures (onEvent, context, the block or the whole screen
 * state), so recomposition with unchanged keys reuses the same instance. Blocks that send several
 * kinds of event receive onEvent directly. The VIN block gets NoOpAction and the category block
 * gets a NotImplementedToastAction. The screen-level flags isLoadingCreditButton and
 * isLoadingComplain disable the credit button and set the seller block's loading state.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertJobsHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsEmptyBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AskWareAnalyticsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CategoryBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CreditButtonBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.DescriptionAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.FeatureBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.ImeiAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.LocationAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VideoAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VinAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock.AdvertWriteToSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

/**
 * One grid cell of the advert page: picks the block composable by the item's type and joins its
 * callbacks to the screen's events. Every block but the first gets a 4 dp gap above it. The
 * screen-wide flags (credit button and complaint loading) come from state.
 */
@Composable
internal fun AdvertDetailBlockItem(
    block: AdvertDetailViewTypeItem,
    state: AdvertDetailRedesignState.UiState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    context: Context,
) {
    // Top arrangement with start alignment stacks the spacer directly above the block, both
    // against the start edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The comparison is by identity (!==), so only the very instance at the head of
        // state.blocks skips the spacer; an equal but distinct copy would still get one. With an
        // empty block list, firstOrNull() is null and every block gets the gap.
        if (state.blocks.firstOrNull() !== block) Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
        // The remember keys differ between branches. The IMEI full-report action is keyed on the
        // whole screen state, so it is rebuilt whenever any field of state changes. The map and
        // description-toggle actions are rebuilt only for a new block. The actions that capture
        // just onEvent are rebuilt only when a new callback is passed in.
        when (block) {
            is AdvertDetailViewTypeItem.AdvertHeaderBlock -> AdvertHeaderBlock(state = block.state, onEvent = onEvent)
            is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> AdvertJobsHeaderBlock(state = block.state)
            is AdvertDetailViewTypeItem.VinAdvertBlock -> VinAdvertBlock(state = block.state, onVinClick = NoOpAction)
            is AdvertDetailViewTypeItem.ImeiAdvertBlock -> ImeiAdvertBlock(
                state = block.state,
                onShowFullReport = remember(context, state) { OpenFullTechReportAction(context, state) },
                onShowMoreLess = remember(onEvent) { ShowMoreImeiFeaturesAction(onEvent) },
            )
            is AdvertDetailViewTypeItem.LocationAdvertBlock -> LocationAdvertBlock(
                state = block.state,
                onMapClick = remember(context, block) { OpenMapAction(context, block) },
            )
            is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> FeatureBlock(
                state = block.state,
                onShowMoreLess = remember(onEvent) { ShowMoreFeaturesAction(onEvent) },
            )
            is AdvertDetailViewTypeItem.VideosAdvertBlock -> VideoAdvertBlock(
                state = block.state,
                onVideoClick = remember(onEvent) { ExternalVideoClickAction(onEvent) },
            )
            is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> DescriptionAdvertBlock(
                state = block.state,
                onLanguageChange = remember(onEvent) { LanguageChangeAction(onEvent) },
                onToggleExpanded = remember(onEvent, block) { ToggleExpandedAction(onEvent, block) },
            )
            is AdvertDetailViewTypeItem.CreditButtonBlock -> CreditButtonBlock(
                state = block.state,
                enabled = !state.isLoadingCreditButton,
                onEvent = onEvent,
            )
            is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> AskWareAnalyticsBlock(
                state = block.state,
                onButtonClick = remember(onEvent) { AskWareTypeAction(onEvent) },
            )
            is AdvertDetailViewTypeItem.CategoryBlock -> CategoryBlock(
                state = block.state,
                onCategoryClick = remember(context) { NotImplementedToastAction(context) },
            )
            is AdvertDetailViewTypeItem.AdvertSellerBlock -> AdvertSellerBlock(
                state = block.state,
                isLoading = state.isLoadingComplain,
                onEvent = onEvent,
            )
            is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> AdvertWriteToSellerBlock(state = block.state, onEvent = onEvent)
            is AdvertDetailViewTypeItem.AdvertReviewsBlock -> AdvertReviewsBlock(
                state = block.state,
                onReviewsClick = remember(onEvent) { AdvertReviewsClickAction(onEvent) },
            )
            is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> AdvertReviewsEmptyBlock(
                state = block.state,
                onLeaveReviewClick = remember(onEvent) { LeaveReviewClickAction(onEvent) },
            )
        }
    }
}

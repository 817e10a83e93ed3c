/*
 * Renders the advert detail screen from a read-only UiState and reports every user action upward
 * as an AdvertDetailRedesignEvent through onEvent, so any change of what is shown must come back
 * as new state. AdvertDetailRedesignScreen picks either the full-screen gallery or a scaffold
 * whose body is a shimmer skeleton, an error with retry, or the content grid. ContentScreen builds
 * one two-column lazy grid in this order: blocks, first-page loader, banner ad, recommendations
 * heading and cards, odd-count filler, load-more loader and feed ad. It draws the seller's contact
 * buttons and bottom sheet over that grid and watches the grid's scroll position to request more
 * recommendations and to report the first downward scroll. RecommendationItem picks a card
 * composable by view type with column-aware padding, and the remaining functions draw fixed
 * placeholder layouts.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.labelPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.syverix.typography.semiBold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.feed.FeedAd
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.advertdetailredesign.ads.YandexBannerAd
import tj.somon.somontj.ui.advertdetailredesign.ads.YandexFeedAd
import tj.somon.somontj.ui.advertdetailredesign.blocks.ContactSellerBottomSheet
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock.ContactButtonsBlock
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.home.compose.GridAdvertCompose
import tj.somon.somontj.ui.home.compose.GridVacancyCompose
import tj.somon.somontj.ui.home.compose.LineAdvertCompose
import tj.somon.somontj.ui.home.compose.LineVacancyCompose
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * Entry point of the screen. ad and view are optional ad instances; when either is null, its row
 * is simply left out of the grid and nothing else changes.
 */
@Composable
fun AdvertDetailRedesignScreen(
    state: AdvertDetailRedesignState.UiState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    ad: FeedAd? = null,
    view: BannerAdView? = null
) {
    // The gallery takes over only when it is requested and there is something to show. An empty
    // galleryItems falls back to the scaffold even while showGalleryFullScreen is true.
    if (state.showGalleryFullScreen && state.galleryItems.isNotEmpty()) {
        // In preview mode favourite is forced off and the contact type becomes UNKNOWN. The
        // favourite, share and contact callbacks are swallowed, so a preview never emits those
        // events. The title falls back to an empty string when there is no action bar. Closing the
        // viewer only sends OnImageFullScreenShow(false), and the viewer stays until the state
        // flag changes.
        GalleryFullScreenViewer(
            galleryItems = state.galleryItems,
            initialPage = state.imageItemIndex,
            onBackPressed = {
                onEvent(AdvertDetailRedesignEvent.OnImageFullScreenShow(show = false))
            },
            title = state.actionBar?.title ?: "",
            isFavorite = if (state.isPreview) false else state.isFavorite,
            contactType = if (state.isPreview) ContactChannelType.UNKNOWN else state.contactType,
            onFavoriteToggle = {
                if (state.isPreview.not()) {
                    onEvent(AdvertDetailRedesignEvent.OnFavoriteClick)
                }
            },
            onShareClick = {
                if (state.isPreview.not()) {
                    onEvent(AdvertDetailRedesignEvent.OnShareClick)
                }
            },
            onContactClick = { type ->
                if (state.isPreview.not()) {
                    onEvent(AdvertDetailRedesignEvent.OnContactClick(type = type))
                }
            }
        )
    } else {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppToolbar(
                    icon = ArrowsAndActions24.icArrowBackShort,
                    actions = {
                        state.actionBar?.menu?.filter { it != "favorite" }?.forEach { action ->
                            val contentColor = MaterialTheme.colorScheme.iconPrimary
                            // One button per action-bar menu entry, with "favorite" filtered out
                            // before the loop. Each entry supplies its own event through menuEvent
                            // and its icon through menuIconRes, which receives isFavorite as
                            // input. Disabled content reuses the icon colour at 38% alpha.
                            IconButton(
                                onClick = {
                                    onEvent((action.menuEvent()))
                                },
                                colors = IconButtonColors(
                                    containerColor = Color.Transparent,
                                    contentColor = contentColor,
                                    disabledContainerColor = Color.Transparent,
                                    disabledContentColor = contentColor.copy(alpha = 0.38f)
                                )
                            ) {
                                Icon(
                                    painter = painterResource(id = action.menuIconRes(state.isFavorite)),
                                    tint = contentColor,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        }
                    },
                    onNavigationIconClick = {
                        onEvent(AdvertDetailRedesignEvent.OnBackPressed)
                    }
                )
            }
        ) { values ->
            if (state.isLoading) {
                // isLoading is checked before isLoadFail, so if both are set the shimmer is shown
                // and the error is not.
                AdvertDetailLoadingShimmer(values)
            } else if (state.isLoadFail) {
                // Retry only emits Refresh. The error view stays until the state clears isLoadFail
                // or switches to loading.
                TemporaryProblem(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(values),
                    title = stringResource(id = R.string.common_error_title),
                    description = stringResource(id = R.string.common_error_description),
                    buttonText = stringResource(id = R.string.retry),
                    onRetry = {
                        onEvent(AdvertDetailRedesignEvent.Refresh)
                    },
                )
            } else {
                ContentScreen(
                    state = state,
                    values = values,
                    onEvent = onEvent,
                    ad = ad,
                    view = view
                )
            }
        }
    }
}

/**
 * Builds the loaded screen: a Box holding the lazy grid, with the seller contact controls drawn
 * over it. It also runs two scroll watchers on the shared grid state.
 */
@Composable
private fun ContentScreen(
    state: AdvertDetailRedesignState.UiState,
    values: PaddingValues,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    ad: FeedAd? = null,
    view: BannerAdView? = null
) {
    // Read once here and handed to every block item, so blocks do not each look up the composition
    // local.
    val context = LocalContext.current
    // The same grid state instance feeds both scroll watchers and the scroll-to-contacts action,
    // so it must be the one passed to LazyVerticalGrid.
    val listState = rememberLazyGridState()
    // Both effects below are keyed only on listState and are not restarted when state changes.
    // Reading through this wrapper gives them the latest state; without it the collector would
    // keep checking the state from the first composition.
    val currentState by rememberUpdatedState(state)

    // The collector lives as long as listState does. snapshotFlow emits only when the last visible
    // index changes. Every emission that passes the checks sends another LoadMoreRecommendation,
    // so further scrolling near the end can send it repeatedly. For example, with 10 blocks and 20
    // recommendations the bound is 30 minus SCROLL_THRESHOLD.
    LaunchedEffect(listState) {
        // Requests the next page of recommendations when the last visible grid index comes within
        // SCROLL_THRESHOLD of blocks.size + recommendations.size. This only happens when more than
        // RECOMMENDATIONS_LIMIT recommendations are already loaded and the scenario is
        // NEW_DESIGN_VARIANT_E. The banner and header also sit in the grid, so the real last index
        // runs a few items past that sum. A null index, meaning nothing is laid out yet, never
        // triggers a load.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    currentState.recommendations.size > AdvertDetailConstants.RECOMMENDATIONS_LIMIT &&
                    lastVisibleIndex >= currentState.blocks.size + currentState.recommendations.size - AdvertDetailConstants.SCROLL_THRESHOLD &&
                    currentState.scenario == AdvertDetailRemoteConfigType.NEW_DESIGN_VARIANT_E
                ) {
                    onEvent(AdvertDetailRedesignEvent.LoadMoreRecommendation)
                }
            }
    }

    // Reports OnScrollingDown at most once per run of this effect.
    LaunchedEffect(listState) {
        // The flag lives in the coroutine, not in state. It resets only if listState changes or
        // ContentScreen leaves and re-enters composition.
        var isFiredEvent = false

        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                if (index > 0 && isFiredEvent.not()) {
                    isFiredEvent = true
                    onEvent(AdvertDetailRedesignEvent.OnScrollingDown)
                }
            }
    }

    // First seller block, recomputed only when the block list changes. It is null when there is
    // none, which hides the contact buttons and the bottom sheet.
    val sellerBlock = remember(state.blocks) {
        state.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>().firstOrNull()
    }
    // Blocks are the first items in the grid, so this list position is also the seller block's
    // grid index. It is -1 when absent, which disables the scroll-to-contacts action.
    val sellerIndex = remember(state.blocks) {
        state.blocks.indexOfFirst { it is AdvertDetailViewTypeItem.AdvertSellerBlock }
    }
    // Scope tied to this composition, used to run the suspending scroll from a click callback.
    val coroutineScope = rememberCoroutineScope()

    // True only in NEW_DESIGN or NEW_DESIGN_VARIANT_E with at least one contact channel. A missing
    // seller block or a null channel list gives false.
    val hasContactButtons = (
        state.scenario == AdvertDetailRemoteConfigType.NEW_DESIGN_VARIANT_E ||
            state.scenario == AdvertDetailRemoteConfigType.NEW_DESIGN
        ) &&
        sellerBlock?.state?.contactChannels?.isNotEmpty() == true
    // Extra bottom padding lets the last grid rows scroll clear of the contact buttons drawn over
    // the grid. NEW_DESIGN gets size24x + size4x, any other case with contact buttons gets size14x
    // + size4x + size4x, and without contact buttons there is none.
    val contentPadding = when {
        hasContactButtons && state.scenario == AdvertDetailRemoteConfigType.NEW_DESIGN -> PaddingValues(
            bottom = Dimens.size24x + Dimens.size4x
        )

        hasContactButtons -> PaddingValues(bottom = Dimens.size14x + Dimens.size4x + Dimens.size4x)
        else -> PaddingValues.Zero
    }

    // Children of the Box are stacked in order, so ContactButtonsBlock, composed after the grid,
    // draws on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.TopStart
    ) {
        // Two fixed columns. Blocks, loaders, ads and the heading span both columns. Only GRID and
        // JOB_GRID recommendations, the odd-count filler and the load-more loader take a single
        // cell.
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = 2),
            modifier = Modifier
                .padding(paddingValues = values)
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.backgroundSecondary),
            state = listState,
            contentPadding = contentPadding
        ) {
            // Each block is keyed by its class name, so a block class can appear once per list.
            // AskwareAnalyticsBlock appends its state type, so several of them can coexist only if
            // their types differ. Duplicate keys make a lazy grid throw at runtime.
            itemsIndexed(
                items = state.blocks,
                key = { _, block ->
                    if (block is AdvertDetailViewTypeItem.AskwareAnalyticsBlock) {
                        "${block::class.simpleName}${block.state.type}"
                    } else {
                        // Anonymous classes have no simpleName, so their hash code serves as the
                        // key instead.
                        block::class.simpleName ?: block.hashCode()
                    }
                },
                span = { _, _ ->
                    GridItemSpan(2)
                }
            ) { _, block ->
                AdvertDetailBlockItem(
                    block = block,
                    state = state,
                    onEvent = onEvent,
                    context = context
                )
            }

            // While the first page of recommendations loads, a loading row follows the blocks
            // across the full width.
            if (state.isLoadingRecommendations) {
                // No key is given, so this row is identified by its position.
                item(span = { GridItemSpan(2) }) {
                    RecommendationLoadingItem()
                }
            }

            // The banner sits between the blocks and the recommendations, and it is shown even
            // when there are no recommendations.
            if (view != null) {
                item(span = { GridItemSpan(2) }) {
                    YandexBannerAd(
                        view = view,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                    )
                }
            }

            // The heading and the cards appear together, only when at least one recommendation is
            // loaded.
            if (state.recommendations.isNotEmpty()) {
                item(
                    span = { GridItemSpan(2) }
                ) {
                    TextComposable(
                        text = stringResource(id = R.string.post_title_recomend_adverts),
                        style = MaterialTheme.appTypography.h4.semiBold,
                        color = MaterialTheme.colorScheme.labelPrimary,
                        modifier = Modifier
                            .background(color = MaterialTheme.colorScheme.backgroundPrimary),
                        paddingBottom = Dimens.size6x
                    )
                }

                // Keys carry a "recommendation_" prefix so they cannot collide with the class-name
                // keys of the blocks. The span depends on each item's own view type.
                itemsIndexed(
                    items = state.recommendations,
                    key = { _, item -> "recommendation_${item.id}" },
                    span = { _, item ->
                        GridItemSpan(
                            if (ListingViewType.from(item.viewType) != ListingViewType.GRID &&
                                ListingViewType.from(item.viewType) != ListingViewType.JOB_GRID
                            ) {
                                // Any type other than GRID or JOB_GRID, including unknown ones,
                                // takes the full row.
                                2
                            } else {
                                // Grid-type cards share a row, two per row.
                                1
                            }
                        )
                    }
                ) { index: Int, item: LiteAd ->
                    RecommendationItem(
                        index = index,
                        ad = item,
                        onClick = { onEvent(AdvertDetailRedesignEvent.OnRecommendationItemClick(liteAdId = item.id)) },
                        onAuthorClick = { id, name ->
                            onEvent(
                                AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(
                                    authorId = id ?: -1,
                                    name = name
                                )
                            )
                        },
                        onFavoriteChange = { value ->
                            onEvent(
                                AdvertDetailRedesignEvent.OnRecommendationFavoriteClick(
                                    liteAdId = item.id,
                                    isChecked = value
                                )
                            )
                        }
                    )
                }
            }

            // Fills the empty cell left by an odd number of grid cards. Only the first
            // recommendation's view type is consulted. For example, 5 GRID cards fill rows of 2, 2
            // and 1, and EmptyItem takes the sixth cell. With no recommendations the size is 0, so
            // no filler is added.
            if (
                state.recommendations.size % 2 != 0 &&
                (
                    ListingViewType.from(state.recommendations.firstOrNull()?.viewType) == ListingViewType.GRID ||
                        ListingViewType.from(state.recommendations.firstOrNull()?.viewType) == ListingViewType.JOB_GRID
                    )
            ) {
                item(
                    span = { GridItemSpan(1) }
                ) {
                    EmptyItem()
                }
            }

            if (
                state.isLoadingMoreRecommendation
            ) {
                // Without a span argument this loader takes a single cell, unlike the first-page
                // loader, which spans both columns.
                item { RecommendationLoadingItem() }
            }

            // The feed ad is always the last grid item when present.
            if (ad != null) {
                item(span = { GridItemSpan(2) }) {
                    YandexFeedAd(ad = ad)
                }
            }
        }

        // Contact buttons and the sheet exist only when a seller block is present, whatever the
        // scenario.
        sellerBlock?.let { block ->
            ContactButtonsBlock(
                state = block.state,
                isFavorite = state.isFavorite,
                scenario = state.scenario,
                onEvent = onEvent,
                onScrollToContacts = {
                    if (sellerIndex >= 0) {
                        // scrollToSellerBlock suspends, so it runs in the composition scope and is
                        // cancelled if ContentScreen leaves composition.
                        coroutineScope.launch {
                            scrollToSellerBlock(
                                listState = listState,
                                sellerBlockIndex = sellerIndex,
                            )
                        }
                    }
                }
            )

            // The sheet lists the seller block's own contact channels. Dismissing only sends
            // ShowContactsSeller(false), so the sheet stays until showContactsSeller becomes false
            // in state.
            if (state.showContactsSeller) {
                ContactSellerBottomSheet(
                    contactChannels = block.state.contactChannels,
                    onChannelClick = { channelType -> onEvent(AdvertDetailRedesignEvent.OnContactClick(type = channelType)) },
                    onDismiss = { onEvent(AdvertDetailRedesignEvent.ShowContactsSeller(show = false)) }
                )
            }
        }
    }
}

/**
 * One recommendation card chosen by viewType. onClick opens the advert, onAuthorClick opens the
 * seller by id and name, and onFavoriteChange toggles the favourite with the new checked state.
 */
@Composable
private fun RecommendationItem(
    index: Int,
    ad: LiteAd,
    onClick: () -> Unit,
    onAuthorClick: (id: Int?, name: String) -> Unit,
    onFavoriteChange: (value: Boolean) -> Unit
) {
    val context = LocalContext.current
    // Padding follows index parity: even indexes get 16dp at the start and 4dp at the end, odd
    // indexes the reverse. Two grid cards in a row therefore get 16dp screen margins and an 8dp
    // gutter. For example, index 3 gets start 4dp and end 16dp. Parity lines up with columns
    // because the full-width rows before the cards leave index 0 in the first column.
    val paddingStart = if (index % 2 == 0) {
        16.dp
    } else {
        4.dp
    }

    val paddingEnd = if (index % 2 == 0) {
        4.dp
    } else {
        16.dp
    }
    // Grid types get a fixed 276dp height so that both cards in a row match. List types size to
    // their content with 16dp side and bottom padding.
    return when (ListingViewType.from(ad.viewType)) {
        ListingViewType.GRID -> {
            GridAdvertCompose(
                liteAd = ad,
                isEmongolia = false,
                onItemClicked = { onClick() },
                onFavoriteChanged = { _, value -> onFavoriteChange(value) },
                onEmongoliaClick = {
                },
                modifier = Modifier
                    .height(276.dp)
                    .padding(
                        start = paddingStart,
                        end = paddingEnd
                    )
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
            )
        }

        // Same layout as GRID, but with the vacancy card.
        ListingViewType.JOB_GRID -> {
            GridVacancyCompose(
                liteAd = ad,
                showEmongolia = false,
                onItemClicked = { onClick() },
                onFavoriteClicked = { _, value -> onFavoriteChange(value) },
                onEmongoliaClick = {
                },
                modifier = Modifier
                    .height(276.dp)
                    .padding(
                        start = paddingStart,
                        end = paddingEnd,
                    )
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
            )
        }

        // Only the LIST-style cards forward author clicks, passing the seller's id and name.
        ListingViewType.LIST -> {
            LineAdvertCompose(
                liteAd = ad,
                isEmongoliaVisible = false,
                onItemClicked = { onClick() },
                onFavoriteChanged = { _, value -> onFavoriteChange(value) },
                onAuthorClicked = { seller ->
                    onAuthorClick(seller.id, seller.name)
                },
                onImageScrolled = {
                },
                onEmongoliaClick = {
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }

        // Unlike LIST, no background is applied here and onAuthorClick is never called for this
        // type.
        ListingViewType.JOB_LIST -> {
            LineVacancyCompose(
                liteAd = ad,
                isEmongolia = false,
                onItemClicked = { onClick() },
                onFavoriteClicked = { _, value -> onFavoriteChange(value) },
                onEmongoliaClick = {
                },
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            )
        }

        else -> {
            // Every other value from ListingViewType.from renders exactly like LIST.
            LineAdvertCompose(
                liteAd = ad,
                isEmongoliaVisible = false,
                onItemClicked = { onClick() },
                onFavoriteChanged = { _, value -> onFavoriteChange(value) },
                onAuthorClicked = { seller ->
                    onAuthorClick(seller.id, seller.name)
                },
                onImageScrolled = {
                },
                onEmongoliaClick = {
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}

/**
 * Placeholder shown while isLoading is set: header, features and description skeletons stacked in
 * a LazyColumn inside the scaffold padding.
 */
@Composable
private fun AdvertDetailLoadingShimmer(values: PaddingValues) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = values)
            .background(color = MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        item {
            AdvertHeaderShimmer()
        }
        item {
            FeaturesShimmer()
        }
        item {
            DescriptionShimmer()
        }
    }
}

/**
 * Header skeleton, rounded only at the bottom corners. It has a 280dp picture area, a row of three
 * dot-and-bar pairs, then four bars of decreasing prominence.
 */
@Composable
private fun AdvertHeaderShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared rounded placeholder look for every shimmer below
        val shimmerModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(R.color.background_tertiary))

        // Full-width 280dp block standing in for the picture area.
        ShimmerEffect(
            modifier = shimmerModifier
                .fillMaxWidth()
                .height(280.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .size(8.dp)
                )

                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(20.dp)
                        .height(6.dp)
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .size(8.dp)
                )

                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(20.dp)
                        .height(6.dp)
                )
            }

            // The weighted spacer pushes the third pair to the right edge of the row, while the
            // first two stay grouped at the start.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .size(8.dp)
                )

                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(60.dp)
                        .height(6.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerEffect(
            modifier = shimmerModifier
                .width(120.dp)
                .height(24.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerEffect(
            modifier = shimmerModifier
                .width(80.dp)
                .height(8.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerEffect(
            modifier = shimmerModifier
                .fillMaxWidth()
                .height(10.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // At 80% width, this last line reads as the end of a paragraph.
        ShimmerEffect(
            modifier = shimmerModifier
                .fillMaxWidth(0.8f)
                .height(10.dp)
        )
    }
}

/**
 * Description skeleton: a title bar, three chips, eight text lines and a short trailing bar.
 */
@Composable
private fun DescriptionShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(size = 16.dp))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val shimmerModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(R.color.background_tertiary))

        ShimmerEffect(
            modifier = shimmerModifier
                .width(100.dp)
                .height(24.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(60.dp)
                        .height(32.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // For indexes 0 to 6 each line is full width and followed by a 4dp gap. Index 7 is drawn
        // at 60% width with no gap after it.
        repeat(8) { index ->
            ShimmerEffect(
                modifier = shimmerModifier
                    .fillMaxWidth(
                        if (index == 7) {
                            0.6f
                        } else {
                            1f
                        }
                    )
                    .height(16.dp)
            )

            if (index < 7) { // Add spacing except for the last line
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerEffect(
            modifier = shimmerModifier
                .width(80.dp)
                .height(16.dp)
        )
    }
}

/**
 * Features skeleton: six rows, each split into two equal weighted halves 12dp apart.
 */
@Composable
private fun FeaturesShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(size = 16.dp))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val shimmerModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(R.color.background_tertiary))

        repeat(6) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 8.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .weight(weight = 1f)
                        .height(16.dp)
                )

                Spacer(
                    modifier = Modifier.width(width = 12.dp)
                )

                ShimmerEffect(
                    modifier = shimmerModifier
                        .weight(weight = 1f)
                        .height(16.dp)
                )
            }
        }
    }
}

/**
 * Centred 100x20dp bar used as both the first-page loader and the load-more loader.
 */
@Composable
private fun RecommendationLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        ShimmerEffect(
            modifier = Modifier
                .width(100.dp)
                .height(20.dp)
                .clip(shape = RoundedCornerShape(size = 4.dp))
                .background(color = colorResource(R.color.background_tertiary))
        )
    }
}

/*
 * Renders an advert detail page in Jetpack Compose from an AdvertDetailState and reports user
 * actions, such as back, favorite, share, complaint, retry and contact taps, to the caller as
 * AdvertDetailEvent values through onEvent. AdvertDetailScreen builds the scaffold and top bar,
 * chooses between loading, error and content, and wraps the optional map image loader so that a
 * delivered bitmap is drawn directly afterwards. ContentScreen lays out the advert blocks and then
 * the recommendations in one two-column lazy grid. It asks for more recommendations as the user
 * nears the end, reports scrolling down, and overlays the seller contact buttons and contact
 * sheet. RecommendationItem picks a card per recommendation view type, while Header and
 * RecommendationLoadingItem supply the section title and the paging shimmer.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.model.recommendation.RecommendationViewType
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.syverix.advertdetails.ui.component.block.ContactSellerBottomSheet
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.component.block.contactbuttonsblock.ContactButtonsBlock
import com.syverix.advertdetails.ui.component.common.ErrorState
import com.syverix.advertdetails.ui.component.common.LoadingShimmer
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.advertdetails.ui.mapper.toAdvertItem
import com.syverix.advertdetails.ui.mapper.toMenuContentDescription
import com.syverix.advertdetails.ui.mapper.toMenuIcon
import com.syverix.advertitem.ui.GridAdvertCompose
import com.syverix.advertitem.ui.GridVacancyCompose
import com.syverix.advertitem.ui.LineAdvertCompose
import com.syverix.advertitem.ui.LineVacancyCompose
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Top-level screen entry point; it holds only transient UI state (the overflow menu flag and the
 * cached map bitmap) and leaves all advert data to the caller, so changes reach the screen only
 * through a new state argument. imageLoader, when given, is a composable that draws a map for the
 * coordinates, zoom and traffic flag and reports the rendered bitmap through its last callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvertDetailScreen(
    scenario: AdvertDetailRemoteConfigType,
    state: AdvertDetailState,
    onEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
    imageLoader: (
        @Composable (
            lat: Double,
            lon: Double,
            zoom: Float,
            traffic: Boolean,
            onClick: () -> Unit,
            onBitmapLoaded: (ImageBitmap) -> Unit
        ) -> Unit
    )? = null
) {
    val listState = rememberLazyGridState()

    // Holds the first bitmap reported by imageLoader; it lives in this composable's remembered
    // state, so it persists across recompositions of the screen and is read by the mapContent
    // lambda below.
    var mapBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // Shows the cached map bitmap once loaded, otherwise delegates to the image loader
    val mapContent: (@Composable (Double, Double, Float, Boolean, () -> Unit) -> Unit)? =
        if (imageLoader != null) {
            { lat, lon, zoom, traffic, onClick ->
                val currentBitmap = mapBitmap
                // Once a bitmap is cached, the loader is no longer composed and the stored image
                // is drawn at a fixed 2.83:1 width-to-height ratio, cropped and rounded, still
                // forwarding clicks to onClick.
                if (currentBitmap != null) {
                    Image(
                        bitmap = currentBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.83f)
                            .clip(RoundedCornerShape(Dimens.size2x))
                            .clickable { onClick() },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Writing mapBitmap is a snapshot state change, so the next recomposition that
                    // reads it takes the Image branch above instead of calling the loader again.
                    imageLoader(lat, lon, zoom, traffic, onClick) { bitmap -> mapBitmap = bitmap }
                }
            }
        } else {
            // Without an imageLoader there is no map content, and the null propagates down to
            // ContentScreen through cachedImageLoader.
            null
        }
    // Same shape as the image loader, but routed through the cached map content above
    val cachedImageLoader: (
        @Composable (Double, Double, Float, Boolean, () -> Unit, (ImageBitmap) -> Unit) -> Unit
    )? =
        if (mapContent != null) {
            { lat, lon, zoom, traffic, onClick, _ -> mapContent(lat, lon, zoom, traffic, onClick) }
        } else {
            // The sixth onBitmapLoaded argument is ignored in the non-null branch above because
            // mapContent already stores the bitmap itself.
            null
        }
    // Controls the overflow dropdown: set true by the MoreVert button and reset to false both on
    // dismiss and before the complaint event is sent.
    var showMenu by remember { mutableStateOf(false) }
    val showScrollTop = remember { mutableStateOf(false) }
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (state.blocks.isNotEmpty() &&
                    !state.isLoadingMoreRecommendation &&
                    lastVisibleIndex != null &&
                    lastVisibleIndex >= state.blocks.size + state.recommendations.size
                ) {
                    onEvent(AdvertDetailEvent.LoadMoreRecommendation)
                }
            }
    }

    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> index > 6 }
            .distinctUntilChanged()
            .collect(OnScrollingDownCollector(onEvent))
    }

    val hasJobsHeader = remember(state.blocks) {
        state.blocks.any { it is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock }
    }

    val channels = remember(state.bottomBar) {
        state.bottomBar?.contact?.channels.orEmpty()
    }

    // The top bar always shows back and the overflow menu; the action icons between them come from
    // state.actionBar.menu, and nothing is drawn there when actionBar or its menu is null.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(
                        onClick = { onEvent(AdvertDetailEvent.OnBackPressed) },
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                tint = MaterialTheme.colorScheme.onSurface,
                                contentDescription = null
                            )
                        }
                    )
                },
                actions = {
                    (state.actionBar?.menu)?.forEach { menu ->
                        val stableMenuFavorite = remember(menu, onEvent) {
                            {
                                // Only the "favorite" and "share" entries map to events; any other
                                // menu string still gets an icon from toMenuIcon but its click
                                // does nothing.
                                when (menu) {
                                    "favorite" -> onEvent(AdvertDetailEvent.OnFavoriteClick)
                                    "share" -> onEvent(AdvertDetailEvent.OnShareClick)
                                }
                            }
                        }
                        // The click lambda is remembered per menu string and onEvent, so its
                        // identity stays the same across recompositions unless either changes.
                        IconButton(
                            onClick = stableMenuFavorite,
                            content = {
                                Icon(
                                    painter = menu.toMenuIcon(state.isFavorite),
                                    contentDescription = menu.toMenuContentDescription(state.isFavorite),
                                    modifier = Modifier.size(Dimens.iconSize),
                                    tint = when (menu == "favorite" && state.isFavorite) {
                                        // Only the favorite icon changes colour, switching to the
                                        // error colour while state.isFavorite is true; every other
                                        // icon keeps onSurface.
                                        true -> MaterialTheme.colorScheme.error
                                        else -> MaterialTheme.colorScheme.onSurface
                                    }
                                )
                            }
                        )
                    }
                    Box(
                        content = {
                            IconButton(
                                onClick = { showMenu = true },
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.MoreVert,
                                        contentDescription = "Ещё"
                                    )
                                }
                            )
                            DropdownMenu(
                                expanded = showMenu,
                                onDismissRequest = { showMenu = false },
                                content = {
                                    DropdownMenuItem(
                                        text = {
                                            Text(
                                                text = "Пожаловаться",
                                                style = MaterialTheme.typography.bodyLarge
                                            )
                                        },
                                        onClick = {
                                            showMenu = false
                                            onEvent(AdvertDetailEvent.OnComplainClick)
                                        }
                                    )
                                }
                            )
                        },
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                    )
                }
            )
        }
    ) { paddingValue ->
        when {
            // isLoading is checked first, so a state with both isLoading and isLoadFail set shows
            // the shimmer, and content is shown only when neither flag is set.
            state.isLoading -> LoadingShimmer(modifier = Modifier.fillMaxSize().padding(paddingValue))
            // The retry button sends Refresh; leaving the error view depends on the state owner
            // clearing isLoadFail.
            state.isLoadFail -> ErrorState(
                title = "Ошибка загрузки",
                message = "Не удалось загрузить объявление. Попробуйте снова.",
                actionLabel = "Повторить",
                onActionClick = { onEvent(AdvertDetailEvent.Refresh) },
                modifier = Modifier.padding(paddingValue)
            )
            else -> ContentScreen(scenario, state, paddingValue, onEvent, imageLoader = cachedImageLoader)
        }
    }
}

/**
 * Draws the loaded advert: a two-column grid of full-width blocks, a divider, an optional
 * recommendations section with paging, and, when the blocks contain a seller block, a contact bar
 * with an optional contact sheet drawn above the grid.
 */
@Composable
private fun ContentScreen(
    type: AdvertDetailRemoteConfigType,
    state: AdvertDetailState,
    paddingValue: PaddingValues,
    onEvent: (AdvertDetailEvent) -> Unit,
    imageLoader: (
        @Composable (
            lat: Double,
            lon: Double,
            zoom: Float,
            traffic: Boolean,
            onClick: () -> Unit,
            onBitmapLoaded: (ImageBitmap) -> Unit
        ) -> Unit
    )? = null
) {
    val listState = rememberLazyGridState()
    // The effects below are keyed only on listState and run for the lifetime of this composable,
    // so they read state through this updated holder to see the latest blocks and loading flag
    // without restarting.
    val currentState by rememberUpdatedState(state)
    // Grid indexes run through the blocks, then the divider, then the header, then the
    // recommendations; with 5 blocks and 10 recommendations, they sit at 7..16 and the threshold 5
    // + 10 = 15 is crossed once the second-to-last recommendation becomes visible. With no
    // recommendations, the threshold equals the divider's index.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (currentState.blocks.isNotEmpty() &&
                    !currentState.isLoadingMoreRecommendation &&
                    lastVisibleIndex != null &&
                    lastVisibleIndex >= currentState.blocks.size + currentState.recommendations.size
                ) {
                    // snapshotFlow emits only when the last visible index changes, and the
                    // isLoadingMoreRecommendation guard skips emissions while a page is being
                    // fetched.
                    onEvent(AdvertDetailEvent.LoadMoreRecommendation)
                }
            }
    }

    // Reports OnScrollingDown only on the transition to a first visible index of 7 or more.
    // Scrolling back to 6 or less resets the local flag without an event, so the next downward
    // crossing reports again.
    LaunchedEffect(listState) {
        var isScrollTopVisible = false
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                val visible = index > 6
                if (visible != isScrollTopVisible) {
                    isScrollTopVisible = visible
                    if (visible) onEvent(AdvertDetailEvent.OnScrollingDown)
                }
            }
    }

    // Looks up the first seller block, recomputed only when the blocks list changes; its contact
    // state feeds both the bottom padding and the contact bar below.
    val block: AdvertDetailViewTypeItem.AdvertSellerBlock? = remember(state.blocks) {
        state.blocks.firstOrNull { it is AdvertDetailViewTypeItem.AdvertSellerBlock }
            as? AdvertDetailViewTypeItem.AdvertSellerBlock
    }
    // A missing seller block and an empty channel list both give isNullOrEmpty() == true, so no
    // space is reserved; otherwise the grid gets bottom content padding of size24x + size4x so its
    // last items can scroll clear of the contact bar.
    val bottomPadding = if (block?.state?.contactChannels.isNullOrEmpty()) {
        PaddingValues.Zero
    } else {
        PaddingValues(bottom = Dimens.size24x + Dimens.size4x)
    }
    Box(
        content = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(paddingValue)
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                state = listState,
                contentPadding = bottomPadding
            ) {
                // Every block spans both columns; the renderer is built from the whole block list,
                // state and image loader, then invoked with this item scope and the block's index.
                itemsIndexed(
                    items = state.blocks,
                    span = { _, _ -> GridItemSpan(2) }
                ) { index, _ ->
                    ContentScreenBlockItemContent(state.blocks, onEvent, state, imageLoader)
                        .invoke(this, index)
                }
                // This divider always follows the blocks, which is why the paging threshold above
                // counts blocks.size before the recommendations.
                item {
                    HorizontalDivider(
                        thickness = Dimens.size4x,
                        color = MaterialTheme.colorScheme.backgroundSecondary
                    )
                }
                if (state.recommendations.isNotEmpty()) {
                    item(span = { GridItemSpan(2) }) {
                        // The header spans both columns so the first recommendation starts on a
                        // new row.
                        Header(
                            title = "Рекомендации"
                        )
                    }
                    // The key combines id, favorite and viewed flags, so toggling either flag
                    // yields a new key and the grid treats the card as a new item rather than
                    // updating it in place. Grid and job-grid cards take one column; every other
                    // view type spans both.
                    itemsIndexed(
                        items = state.recommendations,
                        key = { _, item -> "${item.id}_${item.isFavorite}_${item.isViewed}" },
                        span = { _, item ->
                            val isGrid = item.viewType == RecommendationViewType.GRID ||
                                    item.viewType == RecommendationViewType.JOB_GRID
                            GridItemSpan(if (isGrid) 1 else 2)
                        }
                    ) { index, item ->
                        RecommendationItem(
                            index = index,
                            ad = item,
                            onClick = { onEvent(AdvertDetailEvent.OnRecommendationItemClick(item.id)) },
                            onFavoriteChange = { isFavorite ->
                                onEvent(AdvertDetailEvent.OnRecommendationFavoriteClick(item.id, isFavorite))
                            }
                        )
                    }
                }
                // Fills the last grid row when an odd number of grid recommendations is shown
                val firstViewType = state.recommendations.firstOrNull()?.viewType
                // Only the first recommendation's view type is checked; for example, 5 grid cards
                // fill two rows plus one cell, and this spacer occupies the remaining cell. An
                // empty list has size 0, so it adds nothing there.
                if (state.recommendations.size % 2 != 0 &&
                    (firstViewType == RecommendationViewType.GRID ||
                            firstViewType == RecommendationViewType.JOB_GRID)
                ) {
                    item(span = { GridItemSpan(1) }) {
                        Spacer(modifier = Modifier.fillMaxWidth())
                    }
                }
                // Appended after all recommendations while a page is loading, so the shimmer sits
                // at the very end of the grid.
                if (state.isLoadingMoreRecommendation) {
                    item { RecommendationLoadingItem() }
                }
            }
            if (block != null) {
                // Composed after the grid inside the same Box, so it is drawn on top of the grid;
                // it is shown whenever a seller block exists, even if that block has no contact
                // channels.
                ContactButtonsBlock(
                    scenario = type,
                    state = block.state,
                    onEvent = onEvent
                )
                // The sheet's visibility is owned by state: dismissing sends
                // ShowContactsSeller(false) and the sheet disappears only once the caller supplies
                // a state with showContactsSeller cleared.
                if (state.showContactsSeller) {
                    val channels = block.state.contactChannels
                    // Both callbacks are remembered against onEvent so the bottom sheet receives
                    // the same lambda instances across recompositions.
                    val stableOnContactClick = remember(onEvent) {
                        { channel: ContactChannelType ->
                            onEvent(AdvertDetailEvent.OnContactClick(channel))
                        }
                    }
                    val stableOnCloseContact = remember(onEvent) {
                        {
                            onEvent(AdvertDetailEvent.ShowContactsSeller(false))
                        }
                    }
                    ContactSellerBottomSheet(
                        contactChannels = channels,
                        onChannelClick = stableOnContactClick,
                        onDismiss = stableOnCloseContact
                    )
                }
            }
        },
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    )

}

/**
 * Placeholder shown while another page of recommendations is loading: a single 100 by 20 dp
 * shimmer bar centred in a full-width row with 16 dp padding.
 */
@Composable
internal fun RecommendationLoadingItem() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        ShimmerEffect(
            modifier = Modifier
                .width(100.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        )
    }
}

@Composable
internal fun RecommendationItem(
    index: Int,
    ad: RecommendationAd,
    onClick: () -> Unit,
    onFavoriteChange: (Boolean) -> Unit
) {
    // Index parity within the recommendations list is taken as the column: index 0 gets 16 dp at
    // the start and 4 dp at the end, index 1 the reverse, giving 16 dp outer margins and an 8 dp
    // gutter between two grid cards.
    val isEven = index % 2 == 0
    // Padding comes before background, so the primary background fills only the inset card area
    // while the padding shows the grid's secondary background. This fixed-height modifier is used
    // only by the two grid card types.
    val modifier = Modifier
        .height(276.dp)
        .padding(
            start = if (isEven) 16.dp else 4.dp,
            end = if (isEven) 4.dp else 16.dp
        )
        .background(MaterialTheme.colorScheme.backgroundPrimary)
    // The recommendation is converted once into the item model shared by all four card
    // composables.
    val item = ad.toAdvertItem()
    // Each branch wraps the callbacks in remembered adapters keyed on the incoming lambdas; the
    // card's favorite callback has two parameters, of which only the boolean second one is passed
    // on.
    when (ad.viewType) {
        RecommendationViewType.GRID -> GridAdvertCompose(
            liteAd = item,
            showEmongolia = false,
            onItemClicked = remember(onClick) { { onClick() } },
            onFavoriteChanged = remember(onFavoriteChange) { { _, isFav -> onFavoriteChange(isFav) } },
            onEmongoliaClick = { },
            modifier = modifier
        )
        // List cards use their own modifier without a fixed height, spanning the full row with 16
        // dp side and bottom padding; any view type not named here falls through to the same list
        // card in the else branch.
        RecommendationViewType.LIST -> LineAdvertCompose(
            liteAd = item,
            emongoliaEnabled = false,
            onItemClicked = remember(onClick) { { onClick() } },
            onFavoriteChanged = remember(onFavoriteChange) { { _, isFav -> onFavoriteChange(isFav) } },
            onAuthorClicked = { },
            onImageScrolled = { },
            onEmongoliaClick = { },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
        // Job grid cards reuse the shared fixed-height, parity-padded modifier like GRID.
        RecommendationViewType.JOB_GRID -> GridVacancyCompose(
            liteAd = item,
            showEmongolia = false,
            onItemClicked = remember(onClick) { { onClick() } },
            onFavoriteClicked = remember(onFavoriteChange) { { _, isFav -> onFavoriteChange(isFav) } },
            onEmongoliaClick = { },
            modifier = modifier
        )
        // Unlike the LIST card, the job list card gets no primary background, only the 16 dp side
        // and bottom padding.
        RecommendationViewType.JOB_LIST -> LineVacancyCompose(
            liteAd = item,
            isEmongoliaAvailable = false,
            onItemClicked = remember(onClick) { { onClick() } },
            onFavoriteClicked = remember(onFavoriteChange) { { _, isFav -> onFavoriteChange(isFav) } },
            onEmongoliaClick = { },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
        else -> LineAdvertCompose(
            liteAd = item,
            emongoliaEnabled = false,
            onItemClicked = remember(onClick) { { onClick() } },
            onFavoriteChanged = remember(onFavoriteChange) { { _, isFav -> onFavoriteChange(isFav) } },
            onAuthorClicked = { },
            onImageScrolled = { },
            onEmongoliaClick = { },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/** Title row above the recommendations. */
@Composable
internal fun Header(title: String) {
    // Background is applied before padding, so the primary colour also fills the size4x padding
    // around the text across the full width.
    Text(
        text = title,
        style = MaterialTheme.appTypography.h3.bold,
        color = MaterialTheme.colorScheme.textPrimary,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
    )
}

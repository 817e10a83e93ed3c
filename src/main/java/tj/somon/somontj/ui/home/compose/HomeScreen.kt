/*
 * Renders the home feed as a two-column lazy grid under a search-style top bar, with a seasonal
 * snowfall overlay drawn on top. HomeScreen turns the UiState into one flat item list. While a
 * load is running and there are no home items yet, that list holds skeleton entries; otherwise it
 * holds composeItems, with a fuel banner marker after the rubric block. Each entry gets a key and
 * a column span, and HomeScreenGridItem draws it. Scrolling near the end of the grid calls
 * callback.onLoadMore through a derived state observed by snapshotFlow. buildRubrics separately
 * builds the rubric category list, which always ends with the all-categories entry.
 */
package tj.somon.somontj.ui.home.compose

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblemItem
import net.syverix.jacars.R
import tj.somon.somontj.extension.isDarkMode
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.ALL_CATEGORY
import tj.somon.somontj.presentation.categoies.ALL_NEW_BUILDING_CATEGORY
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.home.compose.newyear.SnowfallEffect
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * The Box stacks its children, so the snowfall composed after the Scaffold is drawn over the whole
 * screen, top bar included. Every user action leaves this function only through callback.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun HomeScreen(
    uiState: HomeState.UiState,
    callback: HomeScreenCallback,
    // Optional slot rendered full-width right after the rubrics block.
    fuelBannerSlot: (@Composable () -> Unit)? = null,
) {
    // These are read once per composition and passed to every grid item, so items do not each look
    // up the configuration.
    val resources = LocalContext.current.resources
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(
            topBar = {
                TopBar(uiState.searchHint, callback::onSearchClick)
            },
        ) { paddings ->
            val gridState = rememberLazyGridState()
            // derivedStateOf notifies readers only when the boolean flips, not on every scroll
            // frame, and remember keeps it across recompositions. Example: with 20 items and
            // buffer 5, it turns true once index 14 is laid out.
            val reachedBottomState by remember {
                derivedStateOf { gridState.reachedBottom(buffer = 5) }
            }

            // Keyed on gridState, so one collector runs for the life of this grid state.
            // snapshotFlow emits only changed values, so onLoadMore fires once per false-to-true
            // transition, not on every frame spent at the bottom. If the first value is already
            // true because a short list fits on screen, it fires once at start.
            LaunchedEffect(gridState) {
                snapshotFlow { reachedBottomState }
                    .collect { reachedBottom ->
                        if (reachedBottom) callback.onLoadMore()
                    }
            }

            val homeInfo = uiState.homeInfo
            val homeInfoItems = homeInfo?.items.orEmpty()

            // Skeletons replace content only when both conditions hold. If items already exist
            // during a reload, the real items stay visible. The skeleton list is one rubric block
            // plus four grid cells, which makes two rows of two columns.
            val items =
                if (homeInfoItems.isEmpty() && uiState.isLoad) {
                    ImmutableList
                        .builder<Any>()
                        .apply {
                            add(RubricBlockLoadingData())
                            addAll(List(4) { GridAdvertLoadingData() })
                        }.build()
                } else {
                    val builder = ImmutableList.builder<Any>()
                    // A FuelBannerSlotItem is inserted only when a slot composable was supplied,
                    // so the grid never reserves a full-width row with nothing to draw.
                    for (item in uiState.composeItems) {
                        builder.add(item)
                        // Place the fuel banner slot right after the rubrics block.
                        if (item is HomeItem.RubricView && fuelBannerSlot != null) {
                            builder.add(FuelBannerSlotItem)
                        }
                    }
                    builder.build()
                }

            // The grid always has two columns. The span lambda below decides whether an entry
            // takes one cell or the whole row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddings),
                state = gridState,
                contentPadding = PaddingValues(horizontal = Dimens.size4x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // Keys must be unique across the list. Ads and group headers append the index, so
                // a repeated ad id or header title still yields distinct keys. A Gallery key is
                // its title alone. An item whose type is not listed here throws while its key is
                // computed, whereas the span lambda falls back to full width.
                itemsIndexed(
                    items = items,
                    key = { index, item ->
                        when (item) {
                            is HomeItem.RubricView -> "rubrics"
                            is HomeItem.Gallery -> item.title
                            is GroupHeader -> "group_header" + item.title + " " + index
                            is LiteAd -> item.id.toString() + " " + index
                            is RubricBlockLoadingData -> "rubric_loading_${item.index}"
                            is LineAdvertLoadingData -> "line_loading_${item.index}"
                            is GridAdvertLoadingData -> "grid_loading_${item.index}"
                            is TemporaryProblemItem -> "temporary_problem_${item.index}"
                            is FuelBannerSlotItem -> "fuel_banner_slot"
                            else -> throw NotImplementedError("An operation is not implemented: unknown item")
                        }
                    },
                    span = { _, item ->
                        when (item) {
                            is HomeItem.RubricView -> GridItemSpan(2)
                            is HomeItem.Gallery -> GridItemSpan(2)
                            is GroupHeader -> GridItemSpan(2)
                            is LiteAd ->
                                when (ListingViewType.from(item.viewType)) {
                                    // Only GRID and JOB_GRID ads take one column, so two of them
                                    // sit side by side. Every other view type fills the row.
                                    ListingViewType.GRID -> GridItemSpan(1)
                                    ListingViewType.JOB_GRID -> GridItemSpan(1)
                                    else -> GridItemSpan(2)
                                }

                            is RubricBlockLoadingData -> GridItemSpan(2)
                            is LineAdvertLoadingData -> GridItemSpan(2)
                            is GridAdvertLoadingData -> GridItemSpan(1)
                            is TemporaryProblemItem -> GridItemSpan(2)
                            is FuelBannerSlotItem -> GridItemSpan(2)
                            else -> GridItemSpan(2)
                        }
                    },
                ) { index, _ ->
                    HomeScreenGridItem(items, fuelBannerSlot, resources, uiState, callback, screenWidth)
                        .invoke(this, index)
                }
            }
        }
        // This check runs on each composition of HomeScreen, so the overlay appears or disappears
        // on the next recomposition after the period changes.
        if (NewYearHelper.isNewYearPeriod()) {
            SnowfallEffect(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * The result is true when the last laid-out item is within buffer positions of the end. Example:
 * with totalItemsCount 30 and buffer 5, it is true once the last visible index is 24 or more. An
 * empty grid, or one with nothing laid out, returns false.
 */
fun LazyGridState.reachedBottom(buffer: Int): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    val lastVisibleItemIndex = lastVisibleItem?.index
    return layoutInfo.totalItemsCount > 0 && lastVisibleItemIndex != null &&
        lastVisibleItemIndex >= layoutInfo.totalItemsCount - 1 - buffer
}

/**
 * The list always ends with the all-categories entry and holds at most six entries. Example: with
 * 8 rubrics and the flag on, it holds the new-building entry, 4 rubrics and all-categories. With 2
 * rubrics and the flag off, it holds those 2 plus all-categories.
 */
internal fun buildRubrics(
    resources: Resources,
    rubrics: List<LiteCategory>,
    isShowNewBuildingCategory: Boolean,
): ImmutableList<LiteCategory> {
    val builder = ImmutableList.builder<LiteCategory>()
    if (isShowNewBuildingCategory) {
        // The theme picks the asset folder. The asset path is passed only during the New Year
        // period; at any other time the call receives null.
        val direId = if (resources.isDarkMode()) "dark" else "light"
        builder.add(
            resources.ALL_NEW_BUILDING_CATEGORY(
                if (NewYearHelper.isNewYearPeriod()) "file:///android_asset/new-year/$direId/media/new_buildings.png" else null,
            ),
        )
        builder.addAll(rubrics.take(4))
    } else {
        builder.addAll(rubrics.take(5))
    }
    builder.add(resources.ALL_CATEGORY())
    return builder.build()
}

/**
 * The bar only looks like a search field. It holds no text input, and a tap anywhere on the
 * rounded row calls onClick. The container is transparent, so the scaffold background shows
 * through.
 */
@Composable
private fun TopBar(
    text: String,
    onClick: () -> Unit,
) {
    TopAppBar(
        title = {
            Box {
                // The end padding comes before the clip, so the margin lies outside the tappable
                // shape. The clip comes before background and clickable, so both the fill and the
                // press feedback take the rounded corners.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(end = Dimens.size4x)
                            .clip(RoundedCornerShape(Dimens.size2x))
                            .background(MaterialTheme.colorScheme.backgroundSecondary)
                            .clickable(onClick = onClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has a null contentDescription, so it is treated as decorative, and
                    // it is tinted with the theme's iconPrimary color.
                    Image(
                        modifier =
                            Modifier
                                .padding(start = Dimens.size3x)
                                .height(24.dp)
                                .width(24.dp),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_search_16),
                        contentDescription = null,
                    )
                    Text(
                        text = text,
                        modifier =
                            Modifier.padding(
                                start = Dimens.size1x,
                                end = Dimens.size2x,
                            ),
                        style = MaterialTheme.appTypography.body1,
                    )
                }
            }
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
            ),
    )
}

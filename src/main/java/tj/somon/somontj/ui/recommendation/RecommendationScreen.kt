/*
 * Renders a recommendations screen from a UiState snapshot and sends user actions upward as
 * RecommendationEvent values through the single onEvent callback, keeping no loading or list state
 * of its own. RecommendationScreen shows one of three bodies: a retry panel, a shimmer
 * placeholder, or the content grid. RecommendationsContent lays out a two-column grid in which
 * each ad's viewType decides its span, its content type and which card composable draws it. It
 * also emits LoadMore when scrolling reaches the end. Only the scroll position is remembered
 * locally; the loading flags, failure flags and ads all come from the state passed in.
 */
package tj.somon.somontj.ui.recommendation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

import net.syverix.jacars.R

import tj.somon.somontj.ui.home.compose.GridAdvertCompose
import tj.somon.somontj.ui.home.compose.GridVacancyCompose
import tj.somon.somontj.ui.home.compose.LineAdvertCompose
import tj.somon.somontj.ui.home.compose.LineVacancyCompose
import tj.somon.somontj.ui.home.compose.reachedBottom
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.ListingViewType.GRID
import tj.somon.somontj.ui.listing.ListingViewType.JOB_GRID
import tj.somon.somontj.ui.listing.ListingViewType.JOB_LIST
import tj.somon.somontj.ui.listing.ListingViewType.LIST

/**
 * Stateless entry point: the caller handles each event and passes a new UiState back in. The top
 * bar's back button maps to OnBackClick.
 */
@Composable
fun RecommendationScreen(
    state: RecommendationState.UiState,
    onEvent: (RecommendationEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { RecommendationTopBar(onBackClick = { onEvent(RecommendationEvent.OnBackClick) }) }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .background(colorResource(R.color.background_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branch order sets precedence: a content failure hides everything else, so only one
            // branch renders per pass. A load-more failure keeps the loaded content.
            when {
                // Checked first, so a content failure is shown even if isLoading is also true.
                state.isLoadingContentFail -> {
                    RecommendationLoadingFailure(
                        onRetryClick = { onEvent(RecommendationEvent.OnRetryClick) }
                    )
                }

                state.isLoading -> {
                    // The shimmer stands in for the title, and the four fake cards below fill two
                    // rows of the same two-column layout the real grid uses.
                    RecommendationShimmer()

                    Spacer(modifier = Modifier.height(Dimens.size2x))

                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Dimens.size4x),
                        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
                    ) {
                        // With a fixed count, the indices 0 to 3 serve as stable keys.
                        items(count = 4, key = { it }) {
                            AdvertShimmerCompose()
                        }
                    }
                }

                else -> {
                    RecommendationsContent(state, onEvent)

                    // Only reached when content is present, so a failed next page is reported as a
                    // toast over the existing list rather than replacing it.
                    if (state.isLoadingMoreFail) {
                        val context = LocalContext.current
                        // With the Unit key, the toast is not shown again on recompositions while
                        // the flag stays true. If the flag goes false and then true again, the
                        // block leaves and re-enters composition and the toast shows again. The
                        // context is read outside the effect because composition locals cannot be
                        // read inside its coroutine.
                        LaunchedEffect(Unit) {
                            Toast.makeText(
                                context,
                                R.string.error_message_socket_timeout,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen centered message with a retry button; the button only forwards the click, so any
 * retry behaviour lives wherever the OnRetryClick event is handled.
 */
@Composable
private fun RecommendationLoadingFailure(
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.size4x)
            .background(colorResource(R.color.background_primary)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.error_message_socket_timeout),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )

        // Modifier order matters here. The top padding comes first, so the gap stays outside the
        // colored area. The clip comes before the background, so the primary color fills only the
        // rounded shape.
        TextButton(
            onClick = onRetryClick,
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth()
                .height(Dimens.size10x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(colorResource(R.color.primary))
        ) {
            Text(
                text = stringResource(id = R.string.button_retry),
                color = colorResource(R.color.text_on_primary),
                style = MaterialTheme.appTypography.h3
            )
        }
    }
}

@Composable
private fun RecommendationsContent(
    state: RecommendationState.UiState,
    onEvent: (RecommendationEvent) -> Unit
) {
    // Remembered inside this composable, so the scroll position is lost whenever the screen
    // switches to the failure or loading branch and later comes back.
    val listState = rememberLazyGridState()
    // derivedStateOf collapses every scroll change into one boolean, so readers recompose only
    // when the reachedBottom(1) result flips; remember keeps a single instance across
    // recompositions.
    val reachedBottomState = remember {
        derivedStateOf { listState.reachedBottom(1) }
    }

    // Request the next page once the grid has been scrolled to its end
    LaunchedEffect(reachedBottomState.value) {
        // The effect restarts on every flip but acts only when the value becomes true. This gives
        // one LoadMore per arrival at the end, and nothing more until the value goes false and
        // true again.
        if (reachedBottomState.value) {
            onEvent(RecommendationEvent.LoadMore)
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // Spanning both columns makes the title a full-width header row above the cards.
        item(span = { GridItemSpan(2) }) {
            RecommendationTitle(state.title)
        }

        // Span, content type and card choice below all use the same ListingViewType mapping. For
        // example, LIST and JOB_LIST take both columns, giving one card per row, while any other
        // type takes one column, so two GRID cards sit side by side.
        items(
            items = state.recommendations,
            span = { it ->
                when (ListingViewType.from(it.viewType)) {
                    LIST, JOB_LIST -> GridItemSpan(2)
                    else -> GridItemSpan(1)
                }
            },
            contentType = {
                when (ListingViewType.from(it.viewType)) {
                    // The content type lets the grid reuse composition slots only between items
                    // with the same layout; LIST and any unmatched viewType share "line".
                    JOB_LIST -> "job_list"
                    GRID -> "grid"
                    JOB_GRID -> "job_grid"
                    else -> "line"
                }
            }
        ) { ad ->
            when (ListingViewType.from(ad.viewType)) {
                // All four card branches forward item clicks, favorite toggles and Emongolia
                // clicks in the same way. Each favorite toggle sends the ad id with the new flag,
                // and false as the third argument.
                JOB_LIST -> {
                    LineVacancyCompose(
                        liteAd = ad,
                        isEmongolia = state.isEmongoliaEnabled,
                        onItemClicked = { onEvent(RecommendationEvent.OnAdvertClick(it)) },
                        onFavoriteClicked = { it, isFavorite ->
                            onEvent(RecommendationEvent.OnFavoriteChanged(isFavorite, it.id, false))
                        },
                        onEmongoliaClick = { onEvent(RecommendationEvent.EmongiliaClick(it)) },
                        modifier = Modifier.padding(bottom = Dimens.size6x)
                    )
                }

                GRID -> {
                    GridAdvertCompose(
                        liteAd = ad,
                        isEmongolia = state.isEmongoliaEnabled,
                        onItemClicked = { onEvent(RecommendationEvent.OnAdvertClick(it)) },
                        onFavoriteChanged = { it, isFavorite ->
                            onEvent(RecommendationEvent.OnFavoriteChanged(isFavorite, it.id, false))
                        },
                        onEmongoliaClick = { onEvent(RecommendationEvent.EmongiliaClick(it)) },
                        modifier = Modifier.padding(bottom = Dimens.size4x)
                    )
                }

                JOB_GRID -> {
                    GridVacancyCompose(
                        liteAd = ad,
                        showEmongolia = state.isEmongoliaEnabled,
                        onItemClicked = { onEvent(RecommendationEvent.OnAdvertClick(it)) },
                        onFavoriteClicked = { it, isFavorite ->
                            onEvent(RecommendationEvent.OnFavoriteChanged(isFavorite, it.id, false))
                        },
                        onEmongoliaClick = { onEvent(RecommendationEvent.EmongiliaClick(it)) },
                        modifier = Modifier.padding(bottom = Dimens.size4x)
                    )
                }

                else -> {
                    // Only the line card reports author clicks and image scrolls. AdImageScrolled
                    // carries the whole ad rather than just its id.
                    LineAdvertCompose(
                        liteAd = ad,
                        isEmongoliaVisible = state.isEmongoliaEnabled,
                        onItemClicked = { onEvent(RecommendationEvent.OnAdvertClick(it)) },
                        onFavoriteChanged = { it, isFavorite ->
                            onEvent(RecommendationEvent.OnFavoriteChanged(isFavorite, it.id, false))
                        },
                        onAuthorClicked = { user ->
                            onEvent(RecommendationEvent.OnAuthorClick(user.id, user.name))
                        },
                        onImageScrolled = {
                            onEvent(RecommendationEvent.AdImageScrolled(ad))
                        },
                        onEmongoliaClick = { onEvent(RecommendationEvent.EmongiliaClick(it)) },
                        modifier = Modifier.padding(bottom = Dimens.size6x)
                    )
                }
            }

            // The test uses equality, so any item equal to the last one also gets the extra space.
            // last() is never called on an empty list, because no item lambda runs then.
            if (ad == state.recommendations.last()) {
                Spacer(modifier = Modifier.height(Dimens.size10x))
            }
        }

        // Two one-column shimmer cards take the next free cells. If the last row holds a single
        // GRID card, the first shimmer fills the empty column beside it and the second starts a
        // new row.
        if (state.isLoadingMore) {
            items(2) {
                AdvertShimmerCompose()
            }
        }

        // Adds 56dp of scrollable space after the final row; with the default single-column span,
        // it occupies one cell of a new row.
        item { Spacer(modifier = Modifier.height(56.dp)) }
    }
}

/**
 * Emits the text and its bottom spacer directly into the caller's layout, which here is the
 * full-width header grid item.
 */
@Composable
private fun RecommendationTitle(
    title: String
) {
    Text(
        text = title,
        color = colorResource(R.color.text_primary),
        style = MaterialTheme.appTypography.h2.bold
    )

    Spacer(modifier = Modifier.height(Dimens.size4x))
}

/**
 * App bar with an empty title and a back icon as its only control; the icon has no content
 * description.
 */
@Composable
private fun RecommendationTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.background_primary)
        )
    )
}

/**
 * Rounded placeholder for the title, with a shimmer cycle of 1000 ms, drawn on the tertiary
 * background color.
 */
@Composable
private fun RecommendationShimmer() {
    ShimmerEffect(
        modifier = Modifier
            .padding(horizontal = Dimens.size4x)
            .width(Dimens.size18x)
            .height(Dimens.size10x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(colorResource(R.color.background_tertiary)),
        durationMillis = 1000
    )
}

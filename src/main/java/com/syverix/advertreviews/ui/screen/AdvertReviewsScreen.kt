/*
 * Shows the reviews for one advert as a Compose screen. AdvertReviewsPage gets the view model for
 * advertId, collects its UI state and passes navigation effects to the caller. AdvertReviewsScreen
 * renders only from the state it is given: a top bar, an optional bottom bar, and one of the
 * loading, error, empty or list views. ReviewsContent draws the list as one rounded card and asks
 * for the next page when the user scrolls near its end. Every user action goes back to the view
 * model as an AdvertReviewsEvent through onEvent.
 */
package com.syverix.advertreviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_error
import com.syverix.advertreviews.ui.screen.components.BottomControlBar
import com.syverix.advertreviews.ui.screen.components.EmptyState
import com.syverix.advertreviews.ui.screen.components.ErrorState
import com.syverix.profilereviews.ui.screen.components.LoadingShimmer
import com.syverix.advertreviews.ui.screen.components.ReviewCard
import com.syverix.advertreviews.ui.screen.components.ReviewsSummarySection
import com.syverix.advertreviews.ui.screen.components.SortingRow
import com.syverix.icons._24.Outline24
import com.syverix.icons._24.outline.icArrowLeft24
import com.syverix.icons._32.Basic32
import com.syverix.icons._32.basic.icUserCircle32
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed toolbar height; the status bar inset is added on top of it by the caller's modifier.
 */
private val TOOLBAR_HEIGHT = 56.dp
private val AVATAR_SIZE = 44.dp

@Composable
fun AdvertReviewsPage(
    getViewModel: (Int) -> AdvertReviewsViewModel,
    advertId: Int,
    onNavigate: (AdvertReviewsEffect) -> Unit,
) {
    // The initializer runs only when the owner's store has no AdvertReviewsViewModel yet; after
    // that the existing instance is reused as is.
    val vm =
        viewModel<AdvertReviewsViewModel>(
            initializer = {
                getViewModel(
                    advertId,
                )
            },
        )
    // Every new state emitted causes a recomposition of the screen below.
    val state by vm.provideUIState().collectAsState()
    // Keyed on Unit, so it starts once when the page enters composition and is cancelled when the
    // page leaves; each effect is handed to onNavigate.
    LaunchedEffect(Unit) {
        vm.provideNavigation { onNavigate(it) }
    }
    // Passing only state and a method reference keeps the screen free of the view model, so it can
    // be rendered with the default no-op onEvent.
    AdvertReviewsScreen(
        state = state,
        onEvent = vm::onEvent,
    )
}

@Composable
fun AdvertReviewsScreen(
    state: AdvertReviewsState,
    onEvent: (AdvertReviewsEvent) -> Unit = {},
) {
    // Zero content insets stop Scaffold from padding for system bars; the top bar adds
    // statusBarsPadding and the bottom bar adds navigationBarsPadding themselves.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            ReviewsTopBar(
                info = state.advert,
                onBackPressed = { onEvent(AdvertReviewsEvent.OnBackPressed) },
                modifier =
                    Modifier
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .statusBarsPadding(),
            )
        },
        bottomBar = {
            val controls = state.bottomControls
            if (!controls.isNullOrEmpty() && state.advert?.leadId != null) {
                // Shown only when controls is neither null nor empty and the advert has a leadId.
                // Otherwise the slot stays empty and paddingValues adds no bottom space.
                BottomControlBar(
                    controls = controls,
                    onLeaveReviewClicked = { onEvent(AdvertReviewsEvent.OnLeaveReviewClicked) },
                    modifier = Modifier.navigationBarsPadding(),
                )
            }
        },
        content = { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.backgroundSecondary)
                        .padding(paddingValues),
            ) {
                // Branch order matters. Loading wins over everything else. An error replaces the
                // view only while there are no reviews, so with isLoading false, error set and 10
                // reviews loaded, the list stays on screen.
                when {
                    state.isLoading -> LoadingShimmer()

                    state.error != null && state.reviews.isEmpty() ->
                        ErrorState(
                            errorMessage = stringResource(Res.string.reviews_error),
                            onRetry = { onEvent(AdvertReviewsEvent.Retry) },
                        )

                    state.reviews.isEmpty() && !state.isLoading -> EmptyState()

                    else -> ReviewsContent(
                        state = state,
                        onEvent = onEvent,
                    )
                }
            }
        },
    )
}

@Composable
private fun ReviewsContent(
    state: AdvertReviewsState,
    onEvent: (AdvertReviewsEvent) -> Unit,
) {
    // Kept across recompositions so the scroll position and layoutInfo survive state updates.
    val listState = rememberLazyListState()

    // Keyed on the two flags because they are plain captured values, not snapshot reads. The block
    // is rebuilt when they change, and derivedStateOf recomputes on scroll but notifies only when
    // the Boolean flips.
    val shouldLoadMore by remember(state.hasMorePages, state.isLoadingMore) {
        derivedStateOf {
            // With nothing laid out yet, the last index is taken as 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount

            // totalItems counts the three fixed items, the footer and any loading item. With 10
            // reviews that is 14 items, so the threshold is 11. Index 11 is the ninth review
            // (reviews occupy 3..12), so loading starts when it becomes visible.
            lastVisibleIndex >= totalItems - 3 &&
                state.hasMorePages &&
                !state.isLoadingMore
        }
    }

    // Keyed on the Boolean, so LoadNextPage is sent once per false-to-true change. While
    // isLoadingMore is true the value stays false, which gives one request per page.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onEvent(AdvertReviewsEvent.LoadNextPage)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = Dimens.size4x),
    ) {
        // Fixed string keys keep these items stable while reviews are added. Review ids must not
        // repeat, because LazyColumn rejects duplicate keys.
        item(key = "intro_block") {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(bottomStart = Dimens.size4x, bottomEnd = Dimens.size4x))
                        .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                // Without a summary the column is still drawn, with no content and so no height.
                state.reviewsSummary?.let { summary ->
                    ReviewsSummarySection(
                        summary = summary,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.size4x, vertical = Dimens.size6x),
                    )
                }
            }
        }

        item(key = "gap") {
            Spacer(modifier = Modifier.height(Dimens.size2x))
        }

        // Rounded top corners start the reviews card. Each review row and the loading row use the
        // same background, and the footer closes the card with rounded bottom corners.
        item(key = "reviews_block_header") {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x))
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .padding(top = Dimens.size4x),
            ) {
                // Sorting is offered only when the state has a sorting value; the title falls back
                // to an empty string when there is no summary.
                if (state.sorting != null) {
                    SortingRow(
                        reviewsTitle = state.reviewsSummary?.totalReviewsLabel.orEmpty(),
                        onSortClicked = { onEvent(AdvertReviewsEvent.OnSortClicked) },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.size4x)
                                .padding(bottom = Dimens.size2x),
                    )
                }
            }
        }

        // Keyed by review id, so rows keep their identity and scroll position as pages are
        // appended.
        itemsIndexed(
            items = state.reviews,
            key = { _, review -> review.id },
        ) { index, review ->
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                // Dividers go only between reviews, never above the first, and use the page
                // background colour so they look like gaps.
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.size4x),
                        color = MaterialTheme.colorScheme.backgroundSecondary,
                    )
                }
                ReviewCard(
                    review = review,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size3x,
                            ),
                )
            }
        }

        // Appended inside the card while the next page loads; it also adds one to totalItems in
        // the threshold above.
        if (state.isLoadingMore) {
            item(key = "loading_more") {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.backgroundPrimary)
                            .padding(vertical = Dimens.size4x),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        // Fixed-height spacer whose rounded bottom corners close the card after the last review or
        // the loading row.
        item(key = "reviews_block_footer") {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(Dimens.size4x)
                        .clip(RoundedCornerShape(bottomStart = Dimens.size4x, bottomEnd = Dimens.size4x))
                        .background(MaterialTheme.colorScheme.backgroundPrimary),
            )
        }
    }
}

/**
 * The back button is always shown; the avatar and texts are added only once advert info is
 * present.
 */
@Composable
private fun ReviewsTopBar(
    info: AdvertInfo?,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(TOOLBAR_HEIGHT)
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(
                    start = Dimens.size1x,
                    top = Dimens.size1x,
                    end = Dimens.size4x,
                    bottom = Dimens.size1x,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(
                imageVector = Outline24.icArrowLeft24,
                contentDescription = null,
            )
        }

        info?.let {
            // Loads the remote avatar cropped to a circle when a URL exists, otherwise shows a
            // tinted placeholder icon. Both use the advert title as their description.
            if (it.avatarUrl != null) {
                AsyncImage(
                    modifier =
                        Modifier
                            .size(AVATAR_SIZE)
                            .clip(CircleShape),
                    model = it.avatarUrl,
                    contentDescription = it.title,
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    modifier = Modifier.size(AVATAR_SIZE),
                    imageVector = Basic32.icUserCircle32,
                    contentDescription = it.title,
                    tint = MaterialTheme.colorScheme.iconTertiary,
                )
            }
            Spacer(modifier = Modifier.width(Dimens.size2x))
            // weight(1f) gives the texts the rest of the row, so long titles and subtitles are cut
            // to one line with an ellipsis instead of pushing past the end padding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = it.title,
                    style = MaterialTheme.appTypography.h3,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = it.subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

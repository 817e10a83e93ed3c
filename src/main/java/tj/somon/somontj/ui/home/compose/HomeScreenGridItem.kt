/*
 * Draws one cell of the home screen's lazy grid. It looks up the entry at the given index in a
 * mixed list and picks a composable by the entry's runtime type: a banner slot, rubrics, a group
 * header, a gallery, an ad in one of four layouts, a loading placeholder or an error block. Every
 * user action goes back to the one shared callback. Each callback method reference is wrapped in
 * remember keyed on the callback, so the same function instance survives recomposition until the
 * callback object changes.
 */
package tj.somon.somontj.ui.home.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem
import com.aldenex.compose.TemporaryProblemItem
import net.syverix.jacars.R
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * Holds everything a cell needs, so the grid's item lambda only passes the index. An entry whose
 * type matches no branch in invoke draws nothing, because the when is used as a statement with no
 * else.
 */
class HomeScreenGridItem(
    private val items: List<Any>,
    private val fuelBannerSlot: (@Composable () -> Unit)?,
    private val resources: Resources?,
    private val uiState: HomeState.UiState,
    private val callback: HomeScreenCallback,
    private val screenWidth: Dp,
) {
    /**
     * The grid calls this with an index that must lie within items, since items[index] throws for
     * an index outside the list.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (val item = items[index]) {
            is FuelBannerSlotItem -> {
                // If no banner slot was supplied, this cell emits no UI at all.
                fuelBannerSlot?.invoke()
            }
            is HomeItem.RubricView -> {
                // Keying on callback keeps the reference stable, so RubricBlockCompose is not
                // handed a new lambda on each recomposition while the callback stays the same.
                val onRubricClick = remember(callback) {
                    callback::onRubricClick
                }
                // Resources must be non-null whenever the list holds a RubricView, because the !!
                // throws a NullPointerException before anything is drawn.
                RubricBlockCompose(
                    modifier = Modifier.padding(bottom = Dimens.size6x),
                    rubrics = buildRubrics(
                        resources = resources!!,
                        rubrics = item.rubrics,
                        isShowNewBuildingCategory = uiState.isShowNewBuildingCategory
                    ),
                    onRubricClick = onRubricClick,
                )
            }
            is GroupHeader -> {
                // Only a header whose data is a CustomGallery gets a click handler. Any other data
                // yields null, so such headers cannot be clicked. The remember is keyed on both
                // the gallery and the callback, so a header that now shows a different gallery
                // gets a new lambda that points at it.
                val onClick = if (item.data is CustomGallery) {
                    remember(item.data, callback) {
                        { callback.onGalleryClick(item.data) }
                    }
                } else {
                    null
                }
                GroupHeaderCompose(
                    title = item.title,
                    showArrow = item.isShowArrow,
                    onClick = onClick
                )
            }
            is HomeItem.Gallery -> {
                // The flag is read from uiState on every composition, so a new UiState passed to
                // this class updates it.
                val isEmongoliaEnabled = uiState.isEmongoliaEnabled
                val onAdvertClick = remember(callback) {
                    callback::onAdvertClick
                }
                val onGalleryScroll = remember(callback) {
                    callback::onGalleryScroll
                }
                val onEmongoliaClick = remember(callback) {
                    callback::onEmongoliaClick
                }
                // requiredWidth ignores the cell's incoming width limits and forces the gallery to
                // the full screenWidth. The start and end padding then inset its content inside
                // that width.
                GalleryCompose(
                    gallery = item.content,
                    isEmongoliaEnabled = isEmongoliaEnabled,
                    onItemClick = onAdvertClick,
                    onScrollOnce = onGalleryScroll,
                    modifier = Modifier.requiredWidth(screenWidth),
                    contentPadding = PaddingValues(start = Dimens.size4x, top = Dimens.size1x, end = Dimens.size4x),
                    onEmongoliaClick = onEmongoliaClick
                )
            }
            is LiteAd -> {
                // The ad's viewType picks the layout. GRID, JOB_GRID and JOB_LIST each have their
                // own composable, and any other value falls through to the line layout in the else
                // branch.
                when (ListingViewType.from(item.viewType)) {
                    ListingViewType.GRID -> {
                        val isEmongoliaEnabled = uiState.isEmongoliaEnabled
                        val onAdvertClick = remember(callback) {
                            callback::onAdvertClick
                        }
                        val onFavoriteChanged = remember(callback) {
                            callback::onFavoriteChanged
                        }
                        val onImageScrolled = remember(callback) {
                            callback::onImageScrolled
                        }
                        // The ad grid cell uses the smaller size4x bottom gap, while the vacancy
                        // and line layouts below use size6x.
                        GridAdvertCompose(
                            liteAd = item,
                            isEmongolia = isEmongoliaEnabled,
                            onItemClicked = onAdvertClick,
                            onFavoriteChanged = onFavoriteChanged,
                            onEmongoliaClick = remember(callback) { callback::onEmongoliaClick },
                            modifier = Modifier.padding(bottom = Dimens.size4x)
                        )
                    }
                    ListingViewType.JOB_GRID -> {
                        val isEmongoliaEnabled = uiState.isEmongoliaEnabled
                        val onAdvertClick = remember(callback) {
                            callback::onAdvertClick
                        }
                        val onFavoriteChanged = remember(callback) {
                            callback::onFavoriteChanged
                        }
                        val onImageScrolled = remember(callback) {
                            callback::onImageScrolled
                        }
                        GridVacancyCompose(
                            liteAd = item,
                            showEmongolia = isEmongoliaEnabled,
                            onItemClicked = onAdvertClick,
                            onFavoriteClicked = onFavoriteChanged,
                            onEmongoliaClick = remember(callback) { callback::onEmongoliaClick },
                            modifier = Modifier.padding(bottom = Dimens.size6x)
                        )
                    }
                    ListingViewType.JOB_LIST -> {
                        val isEmongoliaEnabled = uiState.isEmongoliaEnabled
                        val onAdvertClick = remember(callback) {
                            callback::onAdvertClick
                        }
                        val onFavoriteChanged = remember(callback) {
                            callback::onFavoriteChanged
                        }
                        val onImageScrolled = remember(callback) {
                            callback::onImageScrolled
                        }
                        LineVacancyCompose(
                            liteAd = item,
                            isEmongolia = isEmongoliaEnabled,
                            onItemClicked = onAdvertClick,
                            onFavoriteClicked = onFavoriteChanged,
                            onEmongoliaClick = remember(callback) { callback::onEmongoliaClick },
                            modifier = Modifier.padding(bottom = Dimens.size6x)
                        )
                    }
                    else -> {
                        // This is the only ad layout that passes onAuthorClicked and
                        // onImageScrolled, so author taps and image scrolling reach the callback
                        // only from line ads.
                        val isEmongoliaEnabled = uiState.isEmongoliaEnabled
                        val onFavoriteChanged = remember(callback) {
                            callback::onFavoriteChanged
                        }
                        val onAdvertClick = remember(callback) {
                            callback::onAdvertClick
                        }
                        val onAuthorClick = remember(callback) {
                            callback::onAuthorClick
                        }
                        val onImageScrolled = remember(callback) {
                            callback::onImageScrolled
                        }
                        val onRubricClick = remember(callback) {
                            callback::onRubricClick
                        }
                        LineAdvertCompose(
                            liteAd = item,
                            isEmongoliaVisible = isEmongoliaEnabled,
                            onItemClicked = onAdvertClick,
                            onAuthorClicked = onAuthorClick,
                            onFavoriteChanged = onFavoriteChanged,
                            onImageScrolled = onImageScrolled,
                            onEmongoliaClick = remember(callback) { callback::onEmongoliaClick },
                            modifier = Modifier.padding(bottom = Dimens.size6x)
                        )
                    }
                }
            }
            is RubricBlockLoadingData -> {
                // Loading placeholders take no data and no callbacks. They only reserve space with
                // bottom padding until real entries replace them in items.
                RubricBlockLoading(
                    modifier = Modifier.padding(bottom = Dimens.size4x),
                    6
                )
            }
            is LineAdvertLoadingData -> {
                LineAdvertLoading(modifier = Modifier.padding(bottom = Dimens.size4x))
            }
            is GridAdvertLoadingData -> {
                GridAdvertLoading(modifier = Modifier.padding(bottom = Dimens.size4x))
            }
            is TemporaryProblemItem -> {
                // The error block uses the shared common error strings. Its retry button calls
                // callback.onRetry, and the reference is remembered like the others.
                TemporaryProblem(
                    title = stringResource(R.string.common_error_title),
                    description = stringResource(R.string.common_error_description),
                    buttonText = stringResource(R.string.common_error_btn),
                    onRetry = remember(callback) {
                        callback::onRetry
                    }
                )
            }
        }
    }
}

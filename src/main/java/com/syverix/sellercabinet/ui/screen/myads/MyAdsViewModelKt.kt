/*
 * Hosts the my-ads screen: it obtains the view model, renders its collected UI state and forwards
 * its navigation effects to the caller. Results that other destinations leave in the navigation
 * saved state under fixed keys are turned into MyAdsEvent calls. When the navigator reports a
 * changed ad, the list's scroll position is captured first and restored after the reload finishes.
 * A helper returns the last whitespace-separated word of a phrase.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

private val HTTP_STATUS_REGEX = Regex("\\b([3-5]\\d{2})\\b")

/**
 * One or more whitespace characters, used as the word separator in extractPhraseLast.
 */
private val WHITESPACE_REGEX = Regex("\\s+")

@Composable
fun MyAdsPage(
    getViewModel: () -> MyAdsViewModel,
    navController: NavController,
    navigator: SellerCabinetNavigator,
    onNavigate: (MyAdsEffect) -> Unit
) {
    // The initializer runs only when the owner's store has no MyAdsViewModel yet, so getViewModel
    // is not called again on recomposition.
    val viewModel: MyAdsViewModel = viewModel(
        initializer = { getViewModel() }
    )

    val state by viewModel.provideUIState().collectAsState()
    val listState = rememberLazyListState()
    // Scroll position saved before an ad change, restored once the list has reloaded
    var pendingScrollRestore by remember { mutableStateOf<Pair<Int, Int>?>(null) }

    // Keyed on Unit, each effect starts once when the page enters composition and is not restarted
    // by state changes.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    // Each observer reads one saved-state key and maps its value to an event, so these keys must
    // match what the result-producing screens write.
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            navController,
            "categoryResult"
        ) { list ->
            viewModel.onEvent(MyAdsEvent.FilterByCategories(list))
        }

        viewModel.observeSavedState<List<String>>(
            navController,
            "promotionResult"
        ) { list ->
            viewModel.onEvent(MyAdsEvent.FilterByPromotions(list))
        }

        // Uses the nullable variant, so a null status is passed on to FilterByStatus unchanged.
        viewModel.observeSavedStateNullable<String>(
            navController,
            "statusResult"
        ) { status ->
            viewModel.onEvent(MyAdsEvent.FilterByStatus(status))
        }

        viewModel.observeSavedState<String>(
            navController,
            "sortResult"
        ) { sort ->
            viewModel.onEvent(MyAdsEvent.SetSort(sort))
        }

        // Only a true value triggers the event, and false is ignored; the delete confirmation
        // below follows the same rule.
        viewModel.observeSavedState<Boolean>(
            navController,
            "moreFiltersApplied"
        ) { applied ->
            if (applied) {
                viewModel.onEvent(MyAdsEvent.ApplyMoreFiltersFromRepository)
            }
        }

        viewModel.observeSavedState<Boolean>(
            navController,
            "deleteConfirmed"
        ) { confirmed ->
            if (confirmed) {
                viewModel.onEvent(MyAdsEvent.ConfirmDeleteAds)
            }
        }

        viewModel.observeSavedState<String>(
            navController,
            "deleteDismissReason"
        ) { reason ->
            viewModel.onEvent(MyAdsEvent.CancelDeleteConfirmation(reason))
        }

        viewModel.observeSavedState<String>(
            navController,
            "packageSuccessMessage"
        ) { message ->
            viewModel.onEvent(
                MyAdsEvent.OnPackageApplySuccess(message)
            )
        }
    }

    LaunchedEffect(Unit) {
        navigator.adChanged.collect {
            // The position is taken before the event because the event may reload the list and
            // lose it.
            pendingScrollRestore = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            viewModel.onEvent(MyAdsEvent.OnAdChanged(it))
        }
    }

    // Reruns whenever loading or the ads change; with a saved (12, 40), it scrolls to item 12 at
    // offset 40 once loading has ended with a non-empty list, then clears the saved value so later
    // updates don't jump back.
    LaunchedEffect(state.isLoading, state.ads) {
        val scroll = pendingScrollRestore
        if (scroll != null && !state.isLoading && state.ads.isNotEmpty()) {
            listState.scrollToItem(scroll.first, scroll.second)
            pendingScrollRestore = null
        }
    }

    MyAdsScreen(
        state = state,
        onEvent = viewModel::onEvent,
        listState = listState
    )
}

/**
 * For example, "  red car  " is trimmed to "red car", split into ["red", "car"], and returns
 * "car".
 */
fun extractPhraseLast(phrase: String): String =
    phrase.trim().split(WHITESPACE_REGEX).lastOrNull() ?: ""

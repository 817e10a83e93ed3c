/*
 * Renders the payments screen from a PaymentsState: a tab row above a swipeable pager of payment
 * lists, or a loading spinner. Tab taps and settled swipes both send PaymentsEvent.TabSelected
 * through onEvent, and the selectedTabIndex that comes back in the next state drives both the tab
 * indicator and the pager position. Each page picks one of three payment lists by the type of its
 * tab.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.palette.Greyscale500
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.textSecondary
import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.PaymentsState
import com.syverix.presentation.payments.state.PaymentsTabState
import com.syverix.presentation.payments.state.PaymentsTabType
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import net.syverix.jacars.R

/**
 * Chooses what to draw from the state's concrete type; the OpenAdDetails branch draws nothing
 * here.
 */
@Composable
fun PaymentContainerComposables(
    uiState: PaymentsState,
    onEvent: (PaymentsEvent) -> Unit,
) {
    when (uiState) {
        is PaymentsState.UiState -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PaymentContainerTabsComposables(uiState.tabs, uiState.selectedTabIndex, onEvent)
                // The page count is read lazily by the pager through this lambda, which is rebuilt
                // whenever uiState changes, so it always reports the current tabs.size.
                val pageCount = remember(uiState) { { uiState.tabs.size } }
                // rememberPagerState uses selectedTabIndex as the initial page only when the state
                // is first created; the effects below keep the pager and the selected tab in step.
                val pagerState = rememberPagerState(uiState.selectedTabIndex, pageCount = pageCount)
                // Runs again each time selectedTabIndex changes, for example after a tab tap, and
                // restarting cancels any scroll still in progress. This way the pager follows the
                // state rather than keeping its own selection.
                LaunchedEffect(uiState.selectedTabIndex) {
                    pagerState.animateScrollToPage(uiState.selectedTabIndex)
                }
                // When a swipe settles on a new page, that page is reported as the selected tab.
                // The inequality check stops an echo: after the scroll above settles on page 2
                // while selectedTabIndex is already 2, no event is sent.
                LaunchedEffect(pagerState.settledPage) {
                    if (pagerState.settledPage != uiState.selectedTabIndex) {
                        onEvent(PaymentsEvent.TabSelected(pagerState.settledPage))
                    }
                }
                // Page numbers index uiState.tabs directly, so tabs must hold at least as many
                // entries as the pager has pages.
                HorizontalPager(state = pagerState) { page ->
                    val tabState = uiState.tabs[page]
                    // The list is chosen by tab type, not by position, so reordering tabs in the
                    // state still pairs each tab with its own payments.
                    val payments = when (tabState.type) {
                        PaymentsTabType.ALL -> uiState.allPayments
                        PaymentsTabType.CREDIT -> uiState.creditPayments
                        PaymentsTabType.DEBIT -> uiState.debitPayments
                    }
                    PaymentsComposable(payments, onEvent)
                }
            }
        }

        // Shows a 64dp spinner in the brand colour on a grey track while payments load.
        PaymentsState.Loading -> {
            Box(contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = Greyscale500,
                )
            }
        }

        is PaymentsState.OpenAdDetails -> {}
    }
}

@Composable
fun PaymentContainerTabsComposables(
    tabs: List<PaymentsTabState>,
    selectedTabIndex: Int,
    onEvent: (PaymentsEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator looks up tabPositions[selectedTabIndex], so selectedTabIndex must be a
        // valid index into tabs. The transparent divider hides the row's bottom line, and
        // edgePadding of zero lets the first tab start at the edge.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.height(Dimens.size12x),
            containerColor = MaterialTheme.colorScheme.backgroundPrimary,
            edgePadding = 0.dp,
            divider = { Divider(color = Color.Transparent) },
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) },
                    height = 2.dp,
                    color = MaterialTheme.colorScheme.brandColor(),
                )
            },
            tabs = {
                tabs.forEachIndexed { index, tabState ->
                    TabComposable(
                        tabState = tabState,
                        index = index,
                        isSelected = selectedTabIndex == index,
                        onEvent = onEvent,
                    )
                }
            },
        )
    }
}

@Composable
fun TabComposable(
    tabState: PaymentsTabState,
    index: Int,
    isSelected: Boolean,
    onEvent: (PaymentsEvent) -> Unit,
) {
    // Chooses the selected tab's colour; unselected text uses textSecondary inside the label.
    val contentColor = if (isSelected) {
        MaterialTheme.colorScheme.brandColor()
    } else {
        MaterialTheme.colorScheme.textSecondary
    }
    // Keyed on onEvent and index, so the Tab receives the same click lambda across recompositions
    // unless either changes; tapping the third tab sends TabSelected(2).
    val onClick: () -> Unit = remember(onEvent, index) {
        { onEvent(PaymentsEvent.TabSelected(index)) }
    }
    Tab(
        selected = isSelected,
        onClick = onClick,
        selectedContentColor = contentColor,
        text = {
            Text(
                text = getTabName(state = tabState),
                color = if (isSelected) {
                    MaterialTheme.colorScheme.brandColor()
                } else {
                    MaterialTheme.colorScheme.textSecondary
                },
                style = MaterialTheme.appTypography.body2.medium,
            )
        },
    )
}

/**
 * Maps each tab type to its localized label. Because the when is an expression without an else
 * branch, adding a tab type forces a new branch here and in the pager's list choice.
 */
@Composable
private fun getTabName(state: PaymentsTabState): String = when (state.type) {
    PaymentsTabType.ALL -> stringResource(R.string.payments_all)
    PaymentsTabType.CREDIT -> stringResource(R.string.payments_credit)
    PaymentsTabType.DEBIT -> stringResource(R.string.payments_debit)
}

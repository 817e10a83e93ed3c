/*
 * Renders a property valuation report with Jetpack Compose from one UiState, and sends every user
 * action back through the single onEvent callback as a HomeEvaluationReportEvent. The root
 * composable chooses one of four bodies: a plain loader, a loader with a caption, an empty state,
 * or the full report. The three non-empty bodies all begin with the same TabsRow, driven by one
 * LazyListState remembered above the branch, and all end with BottomButtons held at the bottom by
 * weight. The report body puts the estimate card, the ads count block with its bedroom grid, and
 * the charts into one vertically scrolling column between those two fixed pieces.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.home_evaluation.consent.HomeEvaluationConsent
import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.compose.AppCircularProgressIndicator
import com.aldenex.compose.throttledClickable
import net.syverix.jacars.R

/**
 * The branch order matters: the two loading types are checked before the tab list, so a state that
 * is loading and also has no tabs still shows a loader rather than the empty screen. For example,
 * loadingType DEFAULT with tabs empty takes the first branch. Only a state that is not loading and
 * has no tabs reaches the empty-state screen.
 */
@Composable
fun HomeEvaluationReportScreen(
    state: HomeEvaluationReportState.UiState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.backgroundSecondary)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppToolbar(
            title = stringResource(R.string.widget_home_evaluation_my_valuations),
            icon = ImageVector.vectorResource(R.drawable.ic_arrow_back_24),
            onNavigationIconClick = { onEvent(HomeEvaluationReportEvent.BackClicked) }
        )

        // The list state is remembered here, above the when, and passed into every branch. As a
        // result, the tab strip keeps its horizontal scroll position when the screen switches
        // between a loading body and the content body.
        val listState = rememberLazyListState()

        when {
            state.loadingType == LoadingType.DEFAULT -> {
                LoadingBox(
                    tabs = state.tabs,
                    listState = listState,
                    onEvent = onEvent
                )
            }
            state.loadingType == LoadingType.WITH_DESCRIPTION -> {
                LoadingWithDescriptionBox(
                    tabs = state.tabs,
                    listState = listState,
                    onEvent = onEvent
                )
            }
            // This branch is the only one without a TabsRow or BottomButtons, so the empty-state
            // screen must provide its own actions through onEvent.
            state.tabs.isEmpty() -> {
                HomeEvaluationReportEmptyStateScreen(
                    onEvent = onEvent
                )
            }
            else -> {
                HomeEvaluationReportContentScreen(
                    state = state,
                    listState = listState,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * This is a ColumnScope extension so the scroll column can use weight(1f). TabsRow and
 * BottomButtons are measured at their natural heights, and the scroll column takes whatever height
 * is left between them. Because the buttons sit outside the scroll area, they stay visible however
 * long the report is.
 */
@Composable
fun ColumnScope.HomeEvaluationReportContentScreen(
    state: HomeEvaluationReportState.UiState,
    listState: LazyListState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    TabsRow(
        tabs = state.tabs,
        listState = listState,
        onEvent = onEvent
    )

    // The scroll state belongs to this composable, so the scroll offset is lost each time the
    // screen switches to a loading body and back.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.size4x))
                .background(color = MaterialTheme.colorScheme.backgroundPrimary)
                .padding(
                    start = Dimens.size4x, top = Dimens.size3x, end = Dimens.size3x,
                    bottom = Dimens.size4x,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The header row is laid out as label, then clock icon, then updated date, then
                // refresh control. Only the date carries a weight, so it is the part that shrinks
                // when the row runs out of width.
                Text(
                    text = stringResource(R.string.widget_home_evaluation_bazaraki_estimate),
                    modifier = Modifier.padding(
                        top = Dimens.size1x,
                        bottom = Dimens.size2x
                    ),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )

                Spacer(modifier = Modifier.width(Dimens.size3x))

                Icon(
                    painter = painterResource(R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .size(Dimens.size4x),
                    tint = MaterialTheme.colorScheme.textTertiary
                )

                // With weight(1f), maxLines = 1 and ellipsis, a long date string is cut short
                // instead of pushing the refresh control out of the row.
                Text(
                    text = stringResource(R.string.widget_home_evaluation_updated, state.updatedDate),
                    modifier = Modifier
                        .padding(start = 2.dp,
                            top = Dimens.size1x,
                            bottom = Dimens.size2x)
                        .weight(1f),
                    color = MaterialTheme.colorScheme.iconTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2,
                )

                // Modifier order sets the touch target. The clip comes before clickable, so the
                // ripple follows the rounded shape. The padding comes after background, so the
                // tappable circle is the 4x icon plus 2x padding on each side. When
                // isRefreshEnabled is false, clicks are ignored and the tint switches to the
                // tertiary color.
                Icon(
                    painter = painterResource(R.drawable.ic_arrowsclockwise),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Dimens.size1x)
                        .clip(RoundedCornerShape(Dimens.size8x))
                        .clickable(state.isRefreshEnabled) {
                            onEvent(HomeEvaluationReportEvent.RefreshClicked)
                        }
                        .background(color = MaterialTheme.colorScheme.backgroundSecondary)
                        .padding(Dimens.size2x)
                        .size(Dimens.size4x),
                    tint = if (state.isRefreshEnabled) {
                        MaterialTheme.colorScheme.iconPrimary
                    } else {
                        MaterialTheme.colorScheme.iconTertiary
                    },
                )
            }

            // The price range is shown as a preformatted string from the state; no number
            // formatting happens here.
            Text(
                text = state.priceRange,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h2.bold
            )

            Spacer(modifier = Modifier.height(Dimens.size4x))

            Text(
                text = state.propertyDescription,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1
            )

            Spacer(modifier = Modifier.height(Dimens.size8x))

            // The chips sit in a plain Row, so they appear in the order of state.chips.
            ChipsRow(
                chips = state.chips,
            )

            Spacer(modifier = Modifier.height(Dimens.size2x))



            // Both the pill's text and its colors come from the state. The composable only picks
            // them up, so the reliability level alone decides how the pill looks.
            val description = state.myReliabilityLevelText
            val textColor = state.myReliabilityLevel.textColor
            val backgroundColor = state.myReliabilityLevel.backgroundColor

            // This pill uses throttledClickable rather than clickable, and a tap sends
            // EvaluationLevelDescription. The clip comes before the click modifier, so the touch
            // area is bounded by the 34dp rounded shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(34.dp))
                    .throttledClickable {
                        onEvent(HomeEvaluationReportEvent.EvaluationLevelDescription)
                    }
                    .background(color = backgroundColor)
                    .padding(horizontal = Dimens.size2x)
                    .height(Dimens.size8x),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = description,
                    color = textColor,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }

        Text(
            text = stringResource(R.string.widget_home_evaluation_property_valuation_description),
            modifier = Modifier
                .padding(start = Dimens.size2x, top = Dimens.size2x,
                    end = Dimens.size2x, bottom = Dimens.size6x),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )

        // This call may draw nothing, because AdsCountBlock returns early when the selected tab or
        // the ad total is null.
        AdsCountBlock(state)

        // The charts are the last scrolling content, followed by a 6x spacer so the final chart
        // does not sit flush against the bottom buttons.
        HomeEvaluationCharts(
            charts = state.charts,
            onEvent = onEvent
        )

        Spacer(modifier = Modifier.height(Dimens.size6x))
    }

    // Buttons are enabled only by state.isButtonsEnabled. Their placement after the weighted
    // column keeps them pinned below the scroll area.
    BottomButtons(
        enabled = state.isButtonsEnabled,
        onEvent = onEvent,
    )
}

/**
 * The real onEvent goes to TabsRow, so the new-evaluation button and the tabs still respond during
 * loading. BottomButtons gets enabled = false and an empty callback, so any click on it goes
 * nowhere.
 */
@Composable
fun ColumnScope.LoadingBox(
    tabs: List<HomeEvaluationTab>,
    listState: LazyListState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    TabsRow(
        tabs = tabs,
        listState = listState,
        onEvent = onEvent
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = 120.dp),
        contentAlignment = Alignment.Center
    ) {
        AppCircularProgressIndicator()
    }

    // The weighted spacer soaks up the remaining height, which pushes BottomButtons to the bottom
    // of the screen even though the loader box itself is short.
    Spacer(modifier = Modifier.weight(1f))

    BottomButtons(
        enabled = false,
        onEvent = {}
    )
}

/**
 * This is the same layout as LoadingBox, except that a centered caption of up to two lines is
 * placed under the progress indicator.
 */
@Composable
fun ColumnScope.LoadingWithDescriptionBox(
    tabs: List<HomeEvaluationTab>,
    listState: LazyListState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    TabsRow(
        tabs = tabs,
        listState = listState,
        onEvent = onEvent
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppCircularProgressIndicator()

        Text(
            text = stringResource(R.string.widget_home_evaluation_loading_description),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    BottomButtons(
        enabled = false,
        onEvent = {}
    )
}

/**
 * Nothing is drawn unless both selectedTab and countAdsTotal are non-null; if either is null the
 * function returns before emitting anything. It has no layout of its own, so its two rows, spacers
 * and bedroom grid become direct children of the calling scroll column, in order.
 */
@Composable
fun AdsCountBlock(
    state: HomeEvaluationReportState.UiState,
) {
    val selectedTab = state.selectedTab ?: return
    val countAdsTotal = state.countAdsTotal ?: return

    Row(
        modifier = Modifier.padding(start = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_location_fill_16),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            tint = MaterialTheme.colorScheme.iconPrimary
        )

        // The location caption reuses the selected tab's short title, so it always matches the
        // highlighted tab.
        Text(
            text = selectedTab.shortTitle,
            modifier = Modifier.padding(start = 5.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )
    }

    Spacer(modifier = Modifier.height(Dimens.size2x))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.widget_home_evaluation_unique_ads),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )

        // countAdsTotal is already a string, and it is shown as given.
        Text(
            text = countAdsTotal,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h2.bold
        )
    }

    // This 1dp gap matches the 1dp vertical spacing inside BedroomGrid, so the total card and the
    // grid cells look like one tiled block.
    Spacer(modifier = Modifier.height(Dimens.size1dp))

    BedroomGrid(state.bedroomStat)
}

/**
 * The modifier parameter is applied only to the inner button row, not to the outer column that
 * also holds the consent block. enabled affects the primary button and the colors of the options
 * button.
 */
@Composable
fun BottomButtons(
    enabled: Boolean,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shadow is drawn before the clip so it falls outside the rounded bounds instead of being
    // cut off by them.
    Column(
        modifier = Modifier
            .shadow(Dimens.size4x, RoundedCornerShape(Dimens.size4x))
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(color = MaterialTheme.colorScheme.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The consent block sits above the buttons inside the same rounded container and shares
        // its secondary background.
        HomeEvaluationConsent(
            modifier = Modifier.padding(Dimens.size4x),
            trustedExpertsClick = {}
        )

        Row(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topStart = Dimens.size4x,
                        topEnd = Dimens.size4x,
                    )
                )
                .background(color = MaterialTheme.colorScheme.backgroundPrimary)
                .padding(
                    start = 14.dp,
                    top = Dimens.size4x,
                    end = 14.dp,
                    bottom = Dimens.size6x,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With fillMaxWidth plus weight(1f), the post button takes all of the row's width that
            // the spacer and the fixed-size options button leave free.
            PrimaryButton(
                text = stringResource(R.string.widget_home_evaluation_post_an_ad),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                enabled = enabled,
                onClick = {
                    onEvent(HomeEvaluationReportEvent.PostAnAddClicked)
                }
            )

            Spacer(modifier = Modifier.width(Dimens.size4x))

            // When disabled, the options button's border and background both use
            // backgroundSecondary, so the outline blends into the surface. Its icon drops to the
            // tertiary color.
            val background = if (enabled) {
                MaterialTheme.colorScheme.backgroundPrimary
            } else {
                MaterialTheme.colorScheme.backgroundSecondary
            }

            val iconColor = if (enabled) {
                MaterialTheme.colorScheme.textPrimary
            } else {
                MaterialTheme.colorScheme.textTertiary
            }

            val borderColor = if (enabled) {
                MaterialTheme.colorScheme.accentGraphite
            } else {
                MaterialTheme.colorScheme.backgroundSecondary
            }

            // Zero content padding lets the 8x icon fill the height set by Dimens.buttonSize.
            Button(
                onClick = {
                    onEvent(HomeEvaluationReportEvent.MoreOptionsClicked)
                },
                modifier = Modifier.height(Dimens.buttonSize),
                shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
                colors = ButtonDefaults.buttonColors(
                    containerColor = background,
                ),
                border = BorderStroke(
                    width = 2.dp,
                    color = borderColor,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_dots_three_vertical),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size8x),
                    tint = iconColor,
                )
            }
        }
    }
}

/**
 * Lays out bedroom statistics as a three-column grid. FlowRow starts a new row after every three
 * items, and each cell takes one third of the row width. For example, five items give one full row
 * of three and a second row of two left-aligned cells with the third slot empty. An empty list
 * produces an empty FlowRow.
 */
@Composable
fun BedroomGrid(items: List<BedroomStat>) {
    val cols = 3

    FlowRow(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        maxItemsInEachRow = cols
    ) {
        items.forEach { item ->

            val width = 1f / cols

            Box(
                modifier = Modifier
                    .fillMaxWidth(width)
                    .padding(horizontal = 0.5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BedroomItem(item)
            }
        }
    }
}

/**
 * Shows one statistic as a rounded card with the apartment type as a label and its count in bold
 * below. Both values are strings taken from the item as they are.
 */
@Composable
fun BedroomItem(item: BedroomStat) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size2x,
                bottom = Dimens.size4x,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label and the count come straight from the item, so this card does no formatting
            // or counting of its own.
            Text(
                text = item.apartmentType,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )

            Spacer(modifier = Modifier.height(Dimens.size2x))

            Text(
                text = item.count,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h2.bold
            )
        }
    }
}

/**
 * The new-evaluation button is always shown. The scrolling tab strip appears only when tabs is
 * non-empty, so with no tabs the row holds just the plus icon.
 */
@Composable
fun TabsRow(
    tabs: List<HomeEvaluationTab>,
    listState: LazyListState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(
                start = Dimens.size2x,
                top = Dimens.size3x,
                bottom = Dimens.size3x,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color choice reads the system dark-theme setting, not the app's color scheme. If the
        // app theme does not follow the system setting, the button background can mismatch the
        // rest of the screen.
        val isDarkMode = isSystemInDarkTheme()

        val background = if (isDarkMode) {
            MaterialTheme.colorScheme.backgroundPrimary
        } else {
            MaterialTheme.colorScheme.buttonSecondary
        }

        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.size8x))
                .clickable {
                    onEvent(HomeEvaluationReportEvent.NewEvaluationClicked)
                }
                .background(color = background)
                .padding(Dimens.size2x)
                .size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.iconPrimary
        )

        Spacer(modifier = Modifier.width(Dimens.size1x))

        if (tabs.isNotEmpty()) {
            LazyRow(
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items are keyed by uuid, so each tab keeps its identity and the list scroll
                // anchors to it when tabs are added or reordered. Every uuid must be unique,
                // because LazyRow rejects duplicate keys at runtime.
                items(
                    count = tabs.size,
                    key = { tabs[it].uuid },
                ) { index ->
                    val tab = tabs[index]
                    Tabs(tab, onEvent)
                }
            }
        }
    }
}

/**
 * Draws one tab as a pill button followed by a spacer; both are emitted into the same LazyRow
 * item. Whether the tab is highlighted comes from tab.isSelected, not from any comparison here. A
 * click only sends ValuationSelected with the tab's uuid and leaves the highlight to the next
 * state.
 */
@Composable
fun Tabs(
    tab: HomeEvaluationTab,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    val shape = RoundedCornerShape(23.dp)

    val isDarkMode = isSystemInDarkTheme()

    val colors = if (isDarkMode) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.backgroundPrimary,
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.buttonSecondary,
        )
    }

    // A selected tab gets a 1.5dp outline in the primary text color. An unselected tab has no
    // border, so it differs only by the missing outline.
    val border = if (tab.isSelected) {
        BorderStroke(
            width = 1.5.dp,
            color = MaterialTheme.colorScheme.textPrimary,
        )
    } else {
        null
    }

    val contentPadding = PaddingValues(
        horizontal = Dimens.size4x,
        vertical = 10.dp,
    )

    Button(
        onClick = { onEvent(HomeEvaluationReportEvent.ValuationSelected(tab.uuid)) },
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        Text(
            text = tab.shortTitle,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2
        )
    }

    // The trailing spacer is part of each lazy item, so the gap between tabs scrolls with them,
    // and the last tab also ends with a gap.
    Spacer(modifier = Modifier.width(Dimens.size1x))

}

/**
 * Places chips in a single Row that neither wraps nor scrolls, so all of them share one line of
 * the card's width.
 */
@Composable
fun ChipsRow(chips: List<ChipData>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        chips.forEach { chip ->
            ChipDrawable(chip)
        }
    }
}

/**
 * Draws one chip: the icon is loaded asynchronously with Coil from chip.icon and tinted with
 * iconPrimary, and a count is shown beside it. The trailing spacer is a sibling of the chip box,
 * so it is emitted into ChipsRow's Row and forms the gap after each chip.
 */
@Composable
fun ChipDrawable(chip: ChipData) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(34.dp))
            .background(color = MaterialTheme.colorScheme.backgroundSecondary)
            .padding(Dimens.size2x),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = chip.icon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.iconPrimary
                )
            )

            Spacer(modifier = Modifier.width(Dimens.size2x))

            // When the chip is flagged as empty, a dash is shown instead of its count, so the chip
            // keeps its shape even with no value.
            Text(
                text = if (chip.isEmpty) "-" else chip.count,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }

    Spacer(modifier = Modifier.width(Dimens.size1x))
}

/*
 * Renders a statistics screen for one advert: a top bar with a title and the advert name, an
 * optional date-range line, then one body picked from the statistics state (spinner, no-data
 * placeholder, error with retry, or content). Content pairs a Vico line chart of daily views,
 * contacts and favorites with a card of the three totals. The chart sorts its points by epoch day
 * and pushes them into a CartesianChartModelProducer from a LaunchedEffect. It also derives the
 * y-axis step and the x-axis label format from those points. The three colour constants link each
 * chart line to the legend swatch in its summary row.
 */
package com.syverix.presentation.personal.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.point
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.core.cartesian.Scroll
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.aldenex.Dimens
import net.syverix.jacars.R

import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil

/**
 * Series colours shared by the chart lines, the point symbols and the summary swatches. The views,
 * contacts, favorites order here matches the series order pushed to the chart.
 */
private val ViewsColor = Color(0xFF377DFF)
private val ContactsColor = Color(0xFFFFA26B)
private val FavoritesColor = Color(0xFF34C759)

/**
 * The top bar and the date line sit outside the state switch, so they stay on screen while
 * statistics load, fail or are empty. Both callbacks are only passed through, to the back button
 * and to the error body's retry button.
 */
@Composable
fun PersonalStatisticsScreen(
    state: PersonalStatisticsState.UiState,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // Scaffold insets are applied before the extra 4x horizontal and vertical padding, so the body
    // starts below the top bar.
    Scaffold(
        topBar = {
            PersonalStatisticsTopBar(
                title = stringResource(R.string.statistics_title),
                subtitle = state.advertTitle,
                onBackClick = onBackClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .padding(paddingValues)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Text is left out entirely for an empty string, so the column gets no blank row
            // with spacing around it.
            val dateText = state.dateRange
            if (dateText.isNotEmpty()) {
                Text(
                    text = dateText,
                    style = MaterialTheme.appTypography.h4.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }

            // Loading and Empty are matched by equality as single objects, while Error and Content
            // are matched by type. Only Content is smart-cast and read, to feed the chart and
            // totals.
            when (val stats = state.statistics) {
                PersonalStatisticsUiState.Loading -> PersonalStatisticsLoading()
                PersonalStatisticsUiState.Empty -> PersonalStatisticsPlaceholder()
                is PersonalStatisticsUiState.Error -> PersonalStatisticsError(onRetry = onRetry)
                is PersonalStatisticsUiState.Content -> PersonalStatisticsContent(stats)
            }
        }
    }
}

/**
 * The chart handles an empty point list itself by showing the placeholder, so the totals card
 * still appears below it in that case.
 */
@Composable
private fun PersonalStatisticsContent(
    content: PersonalStatisticsUiState.Content,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PersonalStatisticsChart(content.points)
        PersonalStatisticsSummary(
            views = content.totalViews,
            contacts = content.totalContacts,
            favorites = content.totalFavorites,
        )
    }
}

/**
 * Uses the same 200dp height as the chart, error and placeholder boxes, so switching between these
 * states keeps the layout height steady.
 */
@Composable
private fun PersonalStatisticsLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun PersonalStatisticsSummary(
    views: Int,
    contacts: Int,
    favorites: Int,
) {
    // Integer formatting in the default locale with grouping separators, e.g. 12345 becomes
    // "12,345" under a US locale. It is remembered without keys, so one instance serves every
    // recomposition.
    val numberFormat = remember { NumberFormat.getIntegerInstance() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size2x)
            )
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows follow the same order and colours as the chart series, acting as its legend. The
        // favorites row uses the compact label string.
        SummaryRow(
            iconRes = R.drawable.ic_visibility,
            label = stringResource(R.string.statistics_views_label),
            value = numberFormat.format(views),
            color = ViewsColor,
        )
        SummaryRow(
            iconRes = R.drawable.ic_person_fill,
            label = stringResource(R.string.statistics_contacts_label),
            value = numberFormat.format(contacts),
            color = ContactsColor,
        )
        SummaryRow(
            iconRes = R.drawable.ic_favorite_fill,
            label = stringResource(R.string.statistics_favorites_label_compact),
            value = numberFormat.format(favorites),
            color = FavoritesColor,
        )
    }
}

@Composable
private fun SummaryRow(
    iconRes: Int,
    label: String,
    value: String,
    color: Color,
) {
    // SpaceBetween pushes the icon, label and value group to the start and the colour swatch to
    // the far end of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted with the theme's secondary icon colour, not the series colour.
            // The series colour reaches only the swatch.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.iconSecondary)
            )
            Text(
                text = label,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = value,
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
        // A Spacer with a background serves as a 12dp rounded colour square, the legend key for
        // this series.
        Spacer(
            modifier = Modifier
                .size(12.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}

/**
 * Shows the same no-data text as the placeholder, with a retry button added below it. The default
 * empty lambda makes the button do nothing when no callback is given.
 */
@Composable
private fun PersonalStatisticsError(
    onRetry: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.statistics_no_data),
                style = MaterialTheme.appTypography.body1,
                textAlign = TextAlign.Center,
            )
            // Gap between the message and the retry button.
            Spacer(modifier = Modifier.height(Dimens.size6x))
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.size4x),
                text = stringResource(id = R.string.statistics_retry),
                onClick = onRetry
            )
        }
    }
}

/**
 * Shown for the Empty state and also by the chart when it receives no points.
 */
@Composable
private fun PersonalStatisticsPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.statistics_no_data),
            style = MaterialTheme.appTypography.body2.medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws three line series against point indices on the x-axis, labelled with dates taken from the
 * sorted points. The y-axis uses whole-number labels at a data-derived step.
 */
@Composable
private fun PersonalStatisticsChart(points: List<PersonalStatisticsUiState.Content.Point>) {
    // With no points, the placeholder is shown and the function returns before any chart state is
    // remembered or data is sent to the producer.
    if (points.isEmpty()) {
        PersonalStatisticsPlaceholder()
        return
    }

    // Remembered without keys, so one producer persists while the points change. The
    // LaunchedEffect below refills it.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Sorting makes index order equal date order. The bottom-axis formatter depends on this,
    // because it turns an x index back into a date through this list.
    val orderedPoints = remember(points) { points.sortedBy { it.epochDay } }
    // Ranges of two months or more label the x-axis by month instead of by day.
    val isLongRange = remember(orderedPoints) {
        // A single point spans no range, so it keeps day labels.
        if (orderedPoints.size < 2) {
            false
        } else {
            val start = LocalDate.ofEpochDay(orderedPoints.first().epochDay)
            val end = LocalDate.ofEpochDay(orderedPoints.last().epochDay)
            // MONTHS.between counts only completed months. For example, 15 Jan to 14 Mar gives 1,
            // so day labels stay, while 15 Jan to 15 Mar gives 2, which switches to month labels.
            ChronoUnit.MONTHS.between(start, end) >= 2
        }
    }

    // Keyed on the sorted list, so a new set of points reruns the transaction and replaces the
    // chart model. Each series gets only y values, which Vico places at x indices 0 until size.
    // The series order must match the order of lineSpecs below for the colours to line up.
    LaunchedEffect(orderedPoints) {
        modelProducer.runTransaction {
            lineSeries {
                series(orderedPoints.map { it.views })
                series(orderedPoints.map { it.contacts })
                series(orderedPoints.map { it.favorites })
            }
        }
    }

    // Despite its name, this colour is used for the labels on both axes.
    val markerColor = MaterialTheme.colorScheme.textPrimary

    // Whole-number step for the start axis, widened with the largest value so it keeps to about
    // five labels.
    val yStep = remember(orderedPoints) {
        // The ?: 0 covers an empty list, which cannot occur past the early return. For example, a
        // max of 23 gives ceil(4.6) = 5, so labels run 0, 5, 10 and up. A max of 3 gives ceil(0.6)
        // = 1. An all-zero max gives 0, which maxOf raises to 1.
        val maxValue = orderedPoints.maxOfOrNull { maxOf(it.views, it.contacts, it.favorites) } ?: 0
        maxOf(1.0, ceil(maxValue.toDouble() / 5))
    }

    // Each series gets a 6dp square point symbol in its own colour.
    val viewsSymbol = LineCartesianLayer.point(
        rememberShapeComponent(
            shape = Shape.Rectangle,
            fill = fill(ViewsColor)
        ),
        size = 6.dp
    )
    val contactsSymbol = LineCartesianLayer.point(
        rememberShapeComponent(
            shape = Shape.Rectangle,
            fill = fill(ContactsColor)
        ),
        size = 6.dp
    )
    val favoritesSymbol = LineCartesianLayer.point(
        rememberShapeComponent(
            shape = Shape.Rectangle,
            fill = fill(FavoritesColor)
        ),
        size = 6.dp
    )

    // LineProvider.series assigns these lines to series by position, so views, contacts, favorites
    // must stay in the same order as in the transaction.
    val lineSpecs = arrayOf(
        LineCartesianLayer.rememberLine(
            fill = LineCartesianLayer.LineFill.single(fill(ViewsColor)),
            pointProvider = LineCartesianLayer.PointProvider.single(viewsSymbol)
        ),
        LineCartesianLayer.rememberLine(
            fill = LineCartesianLayer.LineFill.single(fill(ContactsColor)),
            pointProvider = LineCartesianLayer.PointProvider.single(contactsSymbol)
        ),
        LineCartesianLayer.rememberLine(
            fill = LineCartesianLayer.LineFill.single(fill(FavoritesColor)),
            pointProvider = LineCartesianLayer.PointProvider.single(favoritesSymbol)
        )
    )

    val layers = arrayOf(
        rememberLineCartesianLayer(LineCartesianLayer.LineProvider.series(*lineSpecs))
    )

    // Marker label text sits on a rectangular surfaceVariant background with 4 units of padding.
    val markerLabel = rememberTextComponent(
        color = MaterialTheme.colorScheme.onSurface,
        textSize = 12.sp,
        padding = Insets(4f),
        background = rememberShapeComponent(
            fill = fill(MaterialTheme.colorScheme.surfaceVariant),
            shape = Shape.Rectangle
        )
    )

    // The marker shows the touched values with its label placed around the data point.
    val marker = rememberDefaultCartesianMarker(
        label = markerLabel,
        labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
    )

    // The start axis truncates each value with toInt, e.g. 5.0 becomes "5", and reads its step
    // from the remembered yStep. The bottom axis rotates short dd.MM day labels by 90 degrees and
    // draws month names level.
    val chart = rememberCartesianChart(
        *layers,
        startAxis = VerticalAxis.rememberStart(
            label = rememberAxisLabelComponent(color = markerColor),
            valueFormatter = CartesianValueFormatter { _, value, _ -> value.toInt().toString() },
            itemPlacer = VerticalAxis.ItemPlacer.step(step = { yStep }),
        ),
        bottomAxis = HorizontalAxis.rememberBottom(
            label = rememberAxisLabelComponent(color = markerColor),
            labelRotationDegrees = if (isLongRange) 0f else 90f,
            valueFormatter = CartesianValueFormatter { _, value, _ ->
                val index = value.toInt()
                // An x value outside the list's indices gets an empty label instead of raising an
                // index error.
                if (index !in orderedPoints.indices) return@CartesianValueFormatter ""
                val date = LocalDate.ofEpochDay(orderedPoints[index].epochDay)
                if (isLongRange) {
                    // "MMM" gives an abbreviated month name in the default locale, used for ranges
                    // of two months or more.
                    DateTimeFormatter.ofPattern("MMM", Locale.getDefault()).format(date)
                } else {
                    // Day labels show day and month, e.g. 5 March becomes "05.03".
                    DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault()).format(date)
                }
            },
        ),
        marker = marker,
    )

    // Points are ascending by date, so starting scrolled to the end shows the most recent days
    // first.
    val scrollState = rememberVicoScrollState(
        scrollEnabled = true,
        initialScroll = Scroll.Absolute.End
    )

    // The host redraws from the producer whenever the LaunchedEffect commits a new model. Its
    // 200dp height matches the boxes used for the other states.
    CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        scrollState = scrollState,
    )
}

/**
 * The title and subtitle each stay on one line and end in an ellipsis when too long, and an empty
 * string leaves its Text out. The bar colours match the screen background, so the bar blends into
 * the page.
 */
@Composable
private fun PersonalStatisticsTopBar(
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = MaterialTheme.appTypography.h4,
                        color = MaterialTheme.colorScheme.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The explicit tint repeats the bar's navigation icon colour. The icon has no
                // content description.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            navigationIconContentColor = MaterialTheme.colorScheme.iconPrimary,
            titleContentColor = MaterialTheme.colorScheme.textPrimary,
        ),
    )
}

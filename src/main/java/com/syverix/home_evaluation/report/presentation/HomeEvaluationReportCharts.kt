/*
 * Renders the home evaluation report's charts with Compose and the Vico chart library. A list of
 * chart states is walked, each state gets a titled card, and the card picks a column chart, a line
 * chart or a tabbed set of line charts by the state's subtype. Each chart pushes its data into a
 * remembered model producer from a LaunchedEffect and stores per-x label strings in the model's
 * extra store, which the axis formatters read back. A tapped point is kept on screen as a
 * persistent marker through a shared visibility listener that writes the selected x into Compose
 * state. Tab changes are not held locally; they leave as an event carrying the card's position and
 * the chosen tab.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.shape.toVicoShape
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shader.ShaderProvider
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.aldenex.Dimens
import com.aldenex.core.extensions.orDefault
import net.syverix.jacars.R

/**
 * Draws one chart card: a rounded background, the title, then the body chosen by the chart state's
 * subtype. index is used only by the tabbed variant, to tell the event receiver which card's tab
 * was tapped.
 */
@Composable
fun HomeEvaluationChart(
    index: Int,
    chart: HomeEvaluationChartState,
    onEvent: (HomeEvaluationReportEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = Dimens.size4x)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.background)
            .padding(
                vertical = Dimens.size4x,
                horizontal = Dimens.size2x
            ),
    ) {

        Text(
            text = chart.title,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary
        )
        // Padding on an empty spacer gives it a height of twice Dimens.size2x.
        Spacer(modifier = Modifier.padding(Dimens.size2x))
        when (chart) {
            is HomeEvaluationChartState.HomeEvaluationLineChartState -> HomeEvaluationLineChart(
                chart
            )

            is HomeEvaluationChartState.HomeEvaluationTabLineChartState -> {
                HomeEvaluationTabLineChart(
                    index = index,
                    chart = chart,
                    onEvent = onEvent
                )
            }

            is HomeEvaluationChartState.HomeEvaluationVerticalChartState -> {
                HomeEvaluationVerticalChart(
                    chart = chart
                )
            }
        }
    }
}

/**
 * Column chart with one bar per data item and a blank bar slot at each end. It has a fixed zoom of
 * 2, horizontal scrolling and a one-entry legend row under the chart.
 */
@Composable
fun HomeEvaluationVerticalChart(
    chart: HomeEvaluationChartState.HomeEvaluationVerticalChartState
) {

    val data = chart.data
    // The producer is remembered, so the same instance outlives recompositions; the LaunchedEffect
    // below pushes new data into it.
    val modelProducer: CartesianChartModelProducer = remember { CartesianChartModelProducer() }
    // Key for the per-x label list kept in the model's extra store. The bottom axis formatter
    // reads the list with this same instance, so both must share it.
    val legendKey = remember { ExtraStore.Key<List<String>>() }
    val scrollState = rememberVicoScrollState(scrollEnabled = true)
    // Zooming is disabled and the minimum, initial and maximum zoom are all fixed at 2, so the
    // visible width never changes and further bars are reached by scrolling.
    val vicoZoomState = rememberVicoZoomState(
        zoomEnabled = false,
        initialZoom = Zoom.fixed(2f),
        minZoom = Zoom.fixed(2f),
        maxZoom = Zoom.fixed(2f)
    )

    // Rebuilt when data changes, so lookups always use the current list. With three items the
    // model has x from 0 to 4: x 2 gives data[1], while x 0 and x 4 give indices -1 and 3, which
    // getOrNull turns into an empty label.
    val markerLabelFormatter = remember(data) {
        DefaultCartesianMarker.ValueFormatter { _, targets ->
            targets.lastOrNull()?.let { target ->
                // The first column is an empty placeholder, so points are shifted by one
                val index = target.x.toInt() - 1
                data.getOrNull(index)?.displayValue.orEmpty()
            }.orEmpty()
        }
    }

    // Re-runs whenever data changes. Values and labels get the same padding, so label x always
    // matches column x. With items A and B, the series is 0, A, B, 0 and the labels are blank, A's
    // label, B's label, blank.
    LaunchedEffect(data) {
        modelProducer.runTransaction {
            // Empty columns on both sides keep the real bars away from the chart edges
            columnSeries {
                series(listOf(0) + data.map { it.value.orDefault() } + listOf(0))
            }
            extras {
                it[legendKey] = listOf(" ") + data.map { item -> item.legendValue } + listOf(
                    " "
                )
            }
        }
    }

    // White text on a filled, rounded background, shown around the tapped bar with the value from
    // markerLabelFormatter.
    val markerLabel = rememberTextComponent(
        color = Color.White,
        textSize = 12.sp,
        background = rememberShapeComponent(
            fill = fill(Color(0xFF2D5BFF)),
            shape = CorneredShape.rounded(100f),
            margins = Insets(8f)
        ),
        padding = Insets(16f, 12f)
    )

    val marker = rememberDefaultCartesianMarker(
        label = markerLabel,
        valueFormatter = markerLabelFormatter,
        labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint
    )
    // The x of the persistently shown marker, or null for none. It is written only through the
    // visibility listener below.
    var markerSelectedX by remember { mutableStateOf<Double?>(null) }

    // Keyed on the selection, so a new lambda reaches the chart whenever the selection changes. It
    // pins the marker at the selected x and draws nothing while the selection is null.
    val markerUpdater: CartesianChart.PersistentMarkerScope.(ExtraStore) -> Unit =
        remember(markerSelectedX, marker) {
            { _ ->
                markerSelectedX?.let { value ->
                    marker.at(value)
                }
            }
        }

    // Created once. It reaches markerSelectedX only through the getter and setter lambdas, which
    // read and write the state itself, so it never works from a stale copy.
    val markerVisibilityListener = remember {
        createMarkerVisibilityListener(
            getSelectedX = { markerSelectedX },
            setSelectedX = { markerSelectedX = it }
        )
    }

    // Rounded bars Dimens.size2x wide. The start axis draws labels and thin guidelines but no axis
    // line or ticks, with its label count taken from chart.verticalLegendValuesCount. The bottom
    // axis has no line, ticks or guidelines.
    CartesianChartHost(
        chart = rememberCartesianChart(
            layers = *arrayOf(
                rememberColumnCartesianLayer(
                    columnProvider = ColumnCartesianLayer.ColumnProvider.series(
                        rememberLineComponent(
                            fill = fill(Color(0xFF2D5BFF)),
                            thickness = Dimens.size2x,
                            shape = RoundedCornerShape(50).toVicoShape(),
                        )
                    )
                )
            ),
            startAxis = VerticalAxis.rememberStart(
                line = null,
                label = rememberTextComponent(
                    color = MaterialTheme.colorScheme.textSecondary,
                ),
                tick = null,
                itemPlacer = VerticalAxis.ItemPlacer.count(
                    { chart.verticalLegendValuesCount }
                ),
                guideline = rememberLineComponent(
                    fill = fill(MaterialTheme.colorScheme.backgroundTertiary),
                    thickness = 0.5.dp
                )
            ),
            bottomAxis = HorizontalAxis.rememberBottom(
                line = null,
                label = rememberTextComponent(
                    color = MaterialTheme.colorScheme.textSecondary
                ),
                tick = null,
                guideline = null,
                itemPlacer = remember {
                    // A spacing of 1 and an offset of 0 give every x a label slot, including the
                    // blank end slots.
                    HorizontalAxis.ItemPlacer.aligned({ 1 }, { 0 }, false, false)
                },
                valueFormatter = remember {
                    // Reads the label for x from the extra store. An x outside the list yields an
                    // empty string instead of throwing.
                    CartesianValueFormatter { context, x, _ ->
                        context.model.extraStore[legendKey].getOrNull(x.toInt()).orEmpty()
                    }
                }
            ),
            marker = marker,
            markerVisibilityListener = markerVisibilityListener,
            persistentMarkers = markerUpdater
        ),
        modelProducer = modelProducer,
        scrollState = scrollState,
        zoomState = vicoZoomState
    )
    // Legend row: a small round dot in the bar colour, followed by chart.legend.
    Row(
        modifier = Modifier
            .padding(
                top = Dimens.size4x,
                start = Dimens.size2x
            )
            .height(22.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(top = Dimens.size1x)
                .size(Dimens.size2x)
                .clip(RoundedCornerShape(50))
                .background(Color(0xFF2D5BFF))
        )
        Text(
            modifier = Modifier.padding(start = Dimens.size2x),
            text = chart.legend,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary
        )
    }
}

/**
 * Single line chart with a gradient area fill, a fixed zoom of 1 with scrolling, currency labels
 * on the vertical axis and a label on every second x of the bottom axis. It is used on its own and
 * also as the body of the tabbed chart.
 */
@Composable
fun HomeEvaluationLineChart(
    chart: HomeEvaluationChartState.HomeEvaluationLineChartState
) {
    val data = chart.data
    val modelProducer: CartesianChartModelProducer = remember { CartesianChartModelProducer() }
    val legendKey = remember { ExtraStore.Key<List<String>>() }
    val scrollState = rememberVicoScrollState(scrollEnabled = true)
    // Zoom is locked at 1: the minimum, initial and maximum values are equal and zooming is
    // disabled.
    val vicoZoomState = rememberVicoZoomState(
        zoomEnabled = false,
        initialZoom = Zoom.fixed(1f),
        minZoom = Zoom.fixed(1f),
        maxZoom = Zoom.fixed(1f)
    )
    // There are no placeholder points here, so marker x maps straight to the data index, and
    // getOrNull gives an empty label for any x past the end of the list.
    val markerLabelFormatter = remember(data) {
        DefaultCartesianMarker.ValueFormatter { _, targets ->
            targets.lastOrNull()?.let { target ->
                val index = target.x.toInt()
                data.getOrNull(index)?.displayValue.orEmpty()
            }.orEmpty()
        }
    }

    // Filled rounded shape drawn on the line at the marked point; the marker below sets its size
    // to 8 dp.
    val indicatorComponent = rememberShapeComponent(
        fill = fill(Color(0xFF2D5BFF)),
        shape = CorneredShape.rounded(1000f)
    )
    val markerLabel = rememberTextComponent(
        color = Color.White,
        textSize = 12.sp,
        background = rememberShapeComponent(
            fill = fill(Color(0xFF2D5BFF)),
            shape = CorneredShape.rounded(100f),
            margins = Insets(8f)
        ),
        padding = Insets(16f, 12f),
    )

    val marker = rememberDefaultCartesianMarker(
        label = markerLabel,
        labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
        indicator = { indicatorComponent },
        indicatorSize = 8.dp,
        valueFormatter = markerLabelFormatter
    )
    // Same selection scheme as the column chart: null means there is no persistent marker.
    var markerSelectedX by remember { mutableStateOf<Double?>(null) }

    val markerUpdater: CartesianChart.PersistentMarkerScope.(ExtraStore) -> Unit =
        remember(markerSelectedX, marker) {
            { _ ->
                markerSelectedX?.let { value ->
                    marker.at(value)
                }
            }
        }

    val markerVisibilityListener = remember {
        createMarkerVisibilityListener(
            getSelectedX = { markerSelectedX },
            setSelectedX = { markerSelectedX = it }
        )
    }

    // Values and labels are written in one transaction, so the line and the stored labels always
    // describe the same list of points.
    LaunchedEffect(data) {
        modelProducer.runTransaction {
            lineSeries { series(data.map { it.value.orDefault() }) }
            extras {
                it[legendKey] = data.map { item -> item.legendValue }
            }
        }
    }

    // Read during composition because stringResource is composable. The vertical axis formatter
    // below is rebuilt when this string changes.
    val currency = stringResource(R.string.currency)
    CartesianChartHost(
        chart = rememberCartesianChart(
            layers = *arrayOf(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(Color(0xFF2D5BFF))),
                            areaFill = remember {
                                // Remembered so the fill is built once. It shades the area under
                                // the line with a vertical gradient through the three given colour
                                // stops.
                                LineCartesianLayer.AreaFill.single(
                                    fill(
                                        ShaderProvider.verticalGradient(
                                            intArrayOf(
                                                0x552D5BFF,
                                                0x112D5BFF,
                                                0x002D5BFF
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    )
                )
            ),
            startAxis = VerticalAxis.rememberStart(
                line = null,
                label = rememberTextComponent(
                    color = MaterialTheme.colorScheme.textSecondary,
                ),
                valueFormatter = remember(currency) {
                    // Despite its name, x here is the value on the vertical axis. It is cut to a
                    // whole number and then shortened: 25000.0 becomes the currency string
                    // followed by 25k, and 9999.5 becomes the currency string followed by 9999.
                    CartesianValueFormatter { _, x, _ ->
                        "$currency${x.toLong().formatToK()}"
                    }
                },
                tick = null,
                guideline = null,
                itemPlacer = VerticalAxis.ItemPlacer.count(
                    { chart.verticalLegendValuesCount }
                )
            ),
            bottomAxis = HorizontalAxis.rememberBottom(
                line = null,
                valueFormatter = remember {
                    // The label list is indexed directly by x, so x 3 shows the legend value of
                    // data[3], and every even x returns a single space instead of its entry.
                    CartesianValueFormatter { context, x, _ ->
                        // Only every second point gets a label
                        if (x.toInt() % 2 == 1) {
                            context.model.extraStore[legendKey].getOrNull(x.toInt()).orEmpty()
                        } else " "

                    }
                },
                tick = null,
                guideline = rememberLineComponent(
                    fill = fill(MaterialTheme.colorScheme.backgroundTertiary),
                    thickness = 0.5.dp
                ),
                label = rememberTextComponent(color = MaterialTheme.colorScheme.textSecondary),
            ),
            marker = marker,
            markerVisibilityListener = markerVisibilityListener,
            persistentMarkers = markerUpdater
        ),
        modelProducer = modelProducer,
        scrollState = scrollState,
        zoomState = vicoZoomState
    )
}

/**
 * Values of 10000 and above are shortened to whole thousands with a k suffix, and integer division
 * drops the remainder: 10000 and 10999 both give 10k, while 9999 stays 9999. Negative values are
 * below the threshold and print in full.
 */
fun Long.formatToK(): String {
    return if (this >= 10000) {
        val k = this / 1000
        "${k}k"
    } else {
        this.toString()
    }
}

/**
 * Emits one card per chart state, in list order. The list position is passed as index so that tab
 * events can name their card.
 */
@Composable
fun HomeEvaluationCharts(
    charts: List<HomeEvaluationChartState>,
    onEvent: (HomeEvaluationReportEvent) -> Unit
) {
    charts.forEachIndexed { index, chart ->
        HomeEvaluationChart(
            chart = chart,
            onEvent = onEvent,
            index = index
        )
    }
}

/**
 * Pill-shaped tab row. The row carries the rounded tertiary background, and the selected tab is
 * marked by a pill in the primary background colour drawn behind the labels. Selection belongs to
 * the caller: a tap only calls onSelected with the tab position.
 */
@Composable
fun SegmentedTabRow(
    tabs: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent container and empty divider leave only the clipped background and the
    // indicator visible. zIndex -1 keeps the indicator pill under the tab labels.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .height(Dimens.size9x)
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
            .padding(Dimens.size1x),
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .requiredHeight(Dimens.size7x)
                    .zIndex(-1f)
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(50)
                    )
            )
        },
        contentColor = MaterialTheme.colorScheme.textPrimary,
        containerColor = Color.Transparent,
        divider = {}
    ) {
        tabs.forEachIndexed { index, tab ->
            Box(
                modifier = modifier
                    .requiredHeight(Dimens.size7x)
                    .clip(RoundedCornerShape(50))
                    .clickable { onSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                // Long titles stay on one line and are cut with an ellipsis, so every tab keeps
                // the same height.
                Text(
                    text = tab,
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Tab row over a line chart. The chart shown is chart.lineCharts at chart.selectedIndex, so a tap
 * changes the view only once the caller passes back a state with a new selectedIndex.
 */
@Composable
fun HomeEvaluationTabLineChart(
    index: Int,
    chart: HomeEvaluationChartState.HomeEvaluationTabLineChartState,
    onEvent: (HomeEvaluationReportEvent) -> Unit
) {
    SegmentedTabRow(
        tabs = chart.lineCharts.map { it.title },
        selectedIndex = chart.selectedIndex,
        onSelected = remember(index, chart, onEvent) {
            {
                // The event carries the card position, the current state and the position of the
                // tapped tab.
                onEvent(HomeEvaluationReportEvent.TabChartSelected(index, chart, it))
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(Dimens.size4x))
    HomeEvaluationLineChart(chart = chart.lineCharts[chart.selectedIndex])
}

/**
 * Uses the last target, matching the marker label formatters.
 */
private fun extractX(targets: List<CartesianMarker.Target>): Double? =
    targets.lastOrNull()?.x

/**
 * Builds the listener shared by both chart kinds. When the marker first appears, a tap on the
 * already selected x clears the selection and a tap elsewhere selects that x. Updates while the
 * marker is shown always select the new x.
 */
private fun createMarkerVisibilityListener(
    getSelectedX: () -> Double?,
    setSelectedX: (Double?) -> Unit
): CartesianMarkerVisibilityListener =
    object : CartesianMarkerVisibilityListener {
        // Example: with 2.0 selected, a tap at x 2.0 stores null and the persistent marker goes
        // away, while a tap at x 3.0 stores 3.0.
        override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            extractX(targets)?.let { x ->
                setSelectedX(if (getSelectedX() == x) null else x)
            }
        }

        override fun onUpdated(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            extractX(targets)?.let { x -> setSelectedX(x) }
        }

        // Does nothing, so the x kept in markerSelectedX still draws the persistent marker after
        // the transient one hides.
        override fun onHidden(marker: CartesianMarker) = Unit
    }

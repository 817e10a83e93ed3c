/*
 * Draws a statistics block as a draggable line chart with a filled area under the line and a
 * marker. bind sets the title, configures the chart, takes its points from getCharts and builds a
 * single data set in createDataSet. The x-axis is labelled by MonthValueFormatter and the left
 * axis by YAxisValueFormatter. Point i sits at x = i and month i is its legend, so both must come
 * from the same entries list.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.syverix.coreui.ChartMarkerView
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemRealEstateLinearChartBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable

class RealEstateLinearChartItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateLinearChartBinding>() {

    override fun bind(viewBinding: ItemRealEstateLinearChartBinding, position: Int) = with(viewBinding) {
        textTitle.text = block.title
        val lineChart = linerChart
        // The marker is given the chart it belongs to before being attached to it.
        val marker = ChartMarkerView(root.context).apply {
            chartView = lineChart
        }
        lineChart.marker = marker
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.setDrawMarkers(true)
        lineChart.setDrawGridBackground(false)
        lineChart.description.isEnabled = false
        lineChart.setScaleEnabled(false)
        // Only horizontal dragging is allowed, with scaling off, so a series longer than seven
        // points is scrolled rather than zoomed.
        lineChart.isDragXEnabled = true
        lineChart.isDragYEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.axisRight.isEnabled = false

        val entries = getCharts()

        val chartDataSets = arrayOf(createDataSet(lineChart, entries, root.context.color(R.color.text_primary_link)))
        val data = LineData(*chartDataSets)
        data.setValueTextSize(12f)
        data.setValueTextColor(root.context.color(R.color.text_primary))

        val months = entries.map { it.legend }

        with(lineChart.xAxis) {
            textSize = 12f
            textColor = lineChart.context.color(R.color.text_primary)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // A fresh formatter on each bind, so its remembered previous label starts empty every
            // time.
            valueFormatter = MonthValueFormatter(months)
            setDrawGridLines(false)
            setDrawGridLinesBehindData(false)
            setDrawAxisLine(false)
            setDrawLabels(true)
            isGranularityEnabled = true
            // Granularity 1 keeps labels on whole x positions, which are the month indexes;
            // setLabelCount forces one label per month.
            granularity = 1f
            setLabelCount(months.size, true)
        }

        with(lineChart.axisLeft) {
            setDrawGridLines(false)
            setDrawZeroLine(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            isGranularityEnabled = false
            granularity = 12f
            axisMinimum = 0f
            textColor = lineChart.context.color(R.color.text_primary)
            // Three labels are forced evenly from 0 to the axis top, e.g. 0, 50 and 100 for a top
            // of 100.
            setLabelCount(3, true)
            valueFormatter = YAxisValueFormatter()
        }

        lineChart.data = data
        // Called after data is set, so at most seven x units fit the view and the rest is reached
        // by dragging.
        lineChart.setVisibleXRangeMaximum(7f)
        lineChart.setExtraBottomOffset(8f)
    }

    /**
     * Each point keeps its displayValue as entry data alongside the parsed value; values drawn on
     * the line are off.
     */
    private fun createDataSet(chart: LineChart, charts: List<RealEstateChart>, color: Int): LineDataSet {
        val values = charts
            .mapIndexed { index, chart ->
                Entry(index.toFloat(), convertValue(chart.value), chart.displayValue)
            }
            .toMutableList()
        val set = LineDataSet(values, "Values")
        set.setDrawHorizontalHighlightIndicator(false)
        set.setDrawVerticalHighlightIndicator(true)
        set.setDrawValues(false)
        set.color = color
        set.highLightColor = color
        set.setCircleColor(color)
        set.lineWidth = 3f
        set.circleRadius = 5f
        set.setDrawCircleHole(false)
        set.setDrawFilled(true)
        // The fill reaches down to the left axis minimum, which is 0 here, so the gradient covers
        // the area under the line.
        set.fillFormatter = IFillFormatter { _, _ ->
            chart.axisLeft.axisMinimum
        }
        set.fillDrawable = chart.context.drawable(R.drawable.chart_gradient)
        return set
    }

    // A single point is padded with a zero point so a line can be drawn
    private fun getCharts(): List<RealEstateChart> {
        val list = block.charts.toMutableList()
        if (list.size == 1) {
            // The padding point goes first, so it takes x = 0 and the real point moves to x = 1;
            // any fields not passed to copy come from the real point. An empty block stays empty.
            list.add(0, block.charts.first().copy("0", "0"))
        }
        return list
    }

    /**
     * Non-numeric text becomes 0f, so the point is plotted on the zero line.
     */
    private fun convertValue(value: String): Float {
        return value.toFloatOrNull() ?: 0f
    }

    override fun initializeViewBinding(view: View) = ItemRealEstateLinearChartBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_real_estate_linear_chart
}

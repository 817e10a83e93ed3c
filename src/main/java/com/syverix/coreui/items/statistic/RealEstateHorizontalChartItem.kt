/*
 * Draws a statistics block as a horizontal bar chart, one bar per chart entry, with each entry's
 * legend as its axis label. bind sets the header texts, reverses the entries, and configures the
 * chart and its axes. It then builds a single data set through createDataSet and convertValue, and
 * sizes the chart's height to the number of bars. Bars and labels are tied by index: entry i sits
 * at x = i and the index formatter reads legend i, so both must come from the same reversed list.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.RoundedHorizontalBarChartRenderer
import tj.somon.somontj.databinding.ItemRealEstateHorizonatalChartBinding
import tj.somon.somontj.extension.color

class RealEstateHorizontalChartItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateHorizonatalChartBinding>() {

    override fun bind(
        viewBinding: ItemRealEstateHorizonatalChartBinding,
        position: Int
    ) = with(viewBinding) {
        val context = root.context
        textTitle.text = block.title
        textDate.text = block.description
        // Reversed once here; the bars and the axis labels below both read this list, so they stay
        // matched.
        val charts = block.charts.reversed()
        horizontalChart.apply {
            // Replaces the chart's default bar renderer; the corner radius comes from the size_2x
            // dimension.
            renderer = RoundedHorizontalBarChartRenderer(
                this,
                animator,
                viewPortHandler
            ).apply {
                setRadius(resources.getDimension(R.dimen.size_2x))
            }
            setDrawBarShadow(false)
            setFitBars(true)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setDrawGridBackground(false)
            // With highlighting off, taps and drags leave the bars unchanged.
            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            setHighlightFullBarEnabled(false)
            isActivated = false
            description.isEnabled = false
            legend.isEnabled = false
        }

        val chartDataSets = arrayOf(
            createDataSet(
                charts,
                context.color(R.color.text_primary_link)
            )
        )
        val data = BarData(*chartDataSets)
        // Bar width is in x-axis units, and bars sit one unit apart, so 0.8 leaves a 0.2 gap
        // between neighbouring bars.
        data.barWidth = 0.8f
        data.setValueTextSize(12f)
        data.getGroupWidth(4f, 4f)
        data.setValueTextColor(context.color(R.color.text_primary))
        // Values beside the bars are shown truncated to whole numbers, e.g. 12.7 becomes "12".
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })

        with(horizontalChart.xAxis) {
            textSize = 13f
            textColor = context.color(R.color.text_primary)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // Label i is legend i of the reversed list, matching the bar at x = i; labelCount asks
            // for one label per bar.
            valueFormatter = IndexAxisValueFormatter(charts.map(RealEstateChart::legend))
            labelCount = charts.size
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        // Both value axes are hidden and only their zero minimum matters, so bar lengths are
        // measured from 0.
        with(horizontalChart.axisLeft) {
            setDrawGridLines(false)
            setDrawZeroLine(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            textColor = context.color(R.color.text_primary)
            axisMinimum = 0f
        }

        with(horizontalChart.axisRight) {
            setDrawGridLines(false)
            setDrawZeroLine(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            textColor = context.color(R.color.text_primary)
            axisMinimum = 0f
        }

        horizontalChart.data = data
        // A zero minimum offset drops the chart's default padding, so only the extra offsets set
        // below add space.
        horizontalChart.minOffset = 0f
        horizontalChart.setExtraLeftOffset(horizontalChart.resources.getDimension(R.dimen.size_1x))
        // The right extra holds the value written after the longest bar, e.g. "48000".
        horizontalChart.setExtraRightOffset(horizontalChart.resources.getDimension(R.dimen.size_8x))
        // The chart must sit in a ConstraintLayout, otherwise this cast throws.
        horizontalChart.layoutParams = (horizontalChart.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Height grows with the bar count, e.g. 5 entries give five times
            // horizontal_chart_item_height in pixels; an empty block gives a height of 0.
            height = charts.size * context.resources.getDimensionPixelSize(R.dimen.horizontal_chart_item_height)
        }
    }

    /**
     * Places entry i at x = i with its parsed value, with every bar in the one given colour; the
     * "Values" label never shows because the legend is disabled.
     */
    private fun createDataSet(charts: List<RealEstateChart>, color: Int): BarDataSet {
        val values = charts.mapIndexed { index, chart ->
            BarEntry(index.toFloat(), convertValue(chart.value))
        }
        val set = BarDataSet(values, "Values")
        set.setColors(color)
        return set
    }

    /**
     * Non-numeric text becomes 0f, so a bad value draws a zero-length bar instead of failing; e.g.
     * "1 200", with a space, gives 0.
     */
    private fun convertValue(value: String): Float {
        return value.toFloatOrNull() ?: 0f
    }

    override fun initializeViewBinding(view: View) = ItemRealEstateHorizonatalChartBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_real_estate_horizonatal_chart
}

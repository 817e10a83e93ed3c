/*
 * Shows the string attached to a highlighted chart entry in a marker popup and places that popup
 * centred above the touched point.
 */
package com.syverix.coreui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import net.syverix.jacars.R
import tj.somon.somontj.extension.color

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context) : MarkerView(context, R.layout.line_chart_marker) {


    val paint = Paint().apply {
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        color = context.color(R.color.text_primary_link)
    }

    /**
     * Only a String in the entry's data changes the text, so any other data leaves the text from
     * the previous highlight in place; a null entry skips the update entirely.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            val textValue = this.findViewById<TextView>(R.id.textValue)
            textValue.setTextColor(textValue.context.color(R.color.text_inverted))
            (e.data as? String)?.let { textValue.text = it }
        }

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Example: a 120 by 40 marker gives an offset of (-60, -65), so it is centred horizontally
        // and its bottom edge sits 25 pixels above the point.
        return MPPointF(-(width / 2).toFloat(), -(height + 25f))
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun draw(canvas: Canvas?, posx: Float, posy: Float) {
        super.draw(canvas, posx, posy)
    }
}

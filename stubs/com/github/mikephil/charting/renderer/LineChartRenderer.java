// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting.renderer): draws each
// line series as a line through its points, with a circle on each point and, when asked, the area
// down to its fill line filled; a highlighted point gets its indicator lines.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line series as straight segments clipped to the content, an optional fill beneath,
 * then a circle on each visible point; value labels and highlight lines use the same
 * value-to-pixel mapping.
 */
public class LineChartRenderer extends DataRenderer {

    private final LineChart mChart;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(density);
    }

    /** The points of the series in pixels, x and y by turns. */
    private float[] pixels(LineDataSet set) {
        float[] points = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            points[2 * i] = entry.getX();
            points[2 * i + 1] = entry.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(points);
        return points;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        int saved = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        // Every set is drawn here, visible or not, and always as straight segments; the library
        // skips hidden sets and can also draw cubic and stepped lines.
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] points = pixels(set);
            Path line = new Path();
            line.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) {
                line.lineTo(points[i], points[i + 1]);
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(c, set, line, points);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            c.drawPath(line, linePaint);
        }
        c.restoreToCount(saved);
        // Circles go on every set here, while the library skips sets whose circles are turned off.
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawCircles(c, set, pixels(set));
            }
        }
    }

    private void drawFill(Canvas c, LineDataSet set, Path line, float[] points) {
        float fillValue = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, mChart)
                : mChart.getAxisLeft().getAxisMinimum();
        float[] fillLine = {0f, fillValue};
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        trans.pointValuesToPixel(fillLine);
        Path area = new Path(line);
        area.lineTo(points[points.length - 2], fillLine[1]);
        area.lineTo(points[0], fillLine[1]);
        area.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int saved = c.save();
            c.clipPath(area);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(saved);
        } else {
            mRenderPaint.setColor(set.getColor());
            // The fill takes the line colour at a fixed alpha of 85 here, where the library uses
            // the set's fill colour and fill alpha.
            mRenderPaint.setAlpha(85);
            c.drawPath(area, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    private void drawCircles(Canvas c, LineDataSet set, float[] points) {
        float radius = set.getCircleRadius() * density;
        for (int i = 0; i < points.length; i += 2) {
            if (points[i] < mViewPortHandler.contentLeft() - 1 || points[i] > mViewPortHandler.contentRight() + 1) {
                continue;
            }
            mRenderPaint.setColor(set.getCircleColor());
            c.drawCircle(points[i], points[i + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white here, where the library uses the set's circle hole
                // colour.
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(points[i], points[i + 1], radius / 2f, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        mValuePaint.setTextSize(data.getValueTextSize() * density);
        mValuePaint.setColor(data.getValueTextColor());
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] points = pixels(set);
            for (int i = 0; i < points.length; i += 2) {
                if (points[i] < mViewPortHandler.contentLeft() - 1 || points[i] > mViewPortHandler.contentRight() + 1) {
                    continue;
                }
                String text = data.formatValue(set.getEntryForIndex(i / 2).getY());
                c.drawText(text, points[i], points[i + 1] - set.getCircleRadius() * density - 4 * density, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight highlight) {
        LineData data = mChart.getData();
        if (data == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        float[] point = {highlight.getX(), highlight.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(point);
        highlightPaint.setColor(set.getHighLightColor());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(point[0], mViewPortHandler.contentTop(), point[0], mViewPortHandler.contentBottom(), highlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), point[1], mViewPortHandler.contentRight(), point[1], highlightPaint);
        }
    }
}

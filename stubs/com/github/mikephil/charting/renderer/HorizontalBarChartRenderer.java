// Stand-in for MPAndroidChart's HorizontalBarChartRenderer (com.github.mikephil.charting.renderer):
// draws each bar series of a horizontal bar chart as rectangles from zero along y, with the values
// written after the bars' ends.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * drawHighlighted is not overridden, so the empty version from DataRenderer runs and a highlighted
 * bar is not marked, unlike the library.
 */
public class HorizontalBarChartRenderer extends DataRenderer {

    protected final BarDataProvider mChart;
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        if (mBarBuffers.length != data.getDataSetCount()) {
            mBarBuffers = new BarBuffer[data.getDataSetCount()];
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSets().get(i);
            if (mBarBuffers[i] == null || mBarBuffers[i].buffer.length != set.getEntryCount() * 4) {
                mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4, true);
            }
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        // Every bar is drawn, including those outside the content area; the library skips bars
        // that fall above or below the viewport.
        for (int j = 0; j < buffer.size(); j += 4) {
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                        mViewPortHandler.contentRight(), buffer.buffer[j + 3], mShadowPaint);
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        mValuePaint.setTextSize(data.getValueTextSize() * density);
        mValuePaint.setColor(data.getValueTextColor());
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            BarDataSet set = data.getDataSets().get(i);
            BarBuffer buffer = mBarBuffers[i];
            if (!set.isDrawValuesEnabled() || buffer == null) {
                continue;
            }
            for (int j = 0; j + 3 < buffer.size(); j += 4) {
                float value = set.getEntryForIndex(j / 4).getY();
                String text = data.formatValue(value);
                float centerY = (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2f;
                float baseline = centerY - (mValuePaint.descent() + mValuePaint.ascent()) / 2f;
                // The library leaves 5 dp between a bar's end and its value.
                float gap = 4 * density;
                if (value >= 0) {
                    mValuePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(text, Math.max(buffer.buffer[j], buffer.buffer[j + 2]) + gap, baseline, mValuePaint);
                } else {
                    mValuePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(text, Math.min(buffer.buffer[j], buffer.buffer[j + 2]) - gap, baseline, mValuePaint);
                }
            }
        }
    }
}

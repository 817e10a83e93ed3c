// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting.charts): a bar
// chart whose x runs up the chart and whose bars grow to the right, drawn by a
// HorizontalBarChartRenderer unless the caller sets another renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

public class HorizontalBarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private boolean drawBarShadow;
    private boolean fitBars;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    /** With fit bars, the x range has room for the first and last bars' full width. */
    @Override
    protected float getXRangePadding() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /** The bars here are never stacked, so a highlight always covers the whole bar. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }
}

// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts, not served by any
// registry): a view that draws the data it is given on a Canvas through its renderer, with an x axis,
// a highlighted entry and a marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws only the no-data message itself and leaves axes, data and markers to subclasses and the
 * renderer. Unlike the library, it never animates and never draws its description or legend.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected final float density = getResources().getDisplayMetrics().density;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    // Neither the description nor the legend is drawn; the callers switch both off.
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T mData;
    protected DataRenderer mRenderer;
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mHighlightPerTap = true;
    protected Highlight mHighlighted;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * density);
    }

    public T getData() {
        return mData;
    }

    /** Shows the data; a highlight on the old data is dropped. */
    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset * density;
    }

    /** In dp. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset * density;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset * density;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // MPAndroidChart shows this text only when no data is set; this stub also shows it for
        // data that has no entries.
        if (!hasData()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }
}

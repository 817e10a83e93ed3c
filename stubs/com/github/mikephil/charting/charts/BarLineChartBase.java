// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a chart with
// an x axis and two y axes. It works out the ranges from the data, lays out the content area inside
// the labels and offsets, draws axes, data, values, the highlighted entry and its marker. A tap
// highlights the nearest entry; with setVisibleXRangeMaximum, a horizontal drag scrolls along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Unlike MPAndroidChart, this stub never zooms: the zoom, grid-background and per-drag highlight
 * setters do nothing. The only movement is a horizontal scroll of a vertical chart once
 * setVisibleXRangeMaximum hides part of the x range. Both y axes share one transformer and one y
 * range, whose minimum comes from the left axis. A tap toggles the highlight of the entry nearest
 * in x across all data sets.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private final Transformer transformer = new Transformer(mViewPortHandler, isHorizontal());
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private float minOffset = 15f;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float scrollPixels;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.GRAY);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
                // dragYEnabled is stored but never read here, and a horizontal chart never
                // scrolls, whereas the library pans along either axis while zoomed in.
                if (!dragXEnabled || isHorizontal() || maxScroll() <= 0f) {
                    return false;
                }
                scrollPixels = Math.max(0f, Math.min(maxScroll(), scrollPixels + distanceX));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighlightPerTap && hasData()) {
                    highlightAt(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Whether x runs up the chart and y across it. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room added at each end of the x range, in x units. */
    protected float getXRangePadding() {
        return 0f;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * MPAndroidChart keeps one transformer per y axis; here the argument is ignored and both axes
     * map through the same one, so the right axis cannot have a range of its own.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    /** No axis here is drawn upside down. */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    public float getMinOffset() {
        return minOffset;
    }

    /** In dp. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    /** The chart shows at most this much of the x range at once; dragging shows the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    // These charts neither zoom nor draw a grid background: the callers switch those off.
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    private float xShown() {
        return Math.min(mXMax - mXMin, visibleXRangeMaximum);
    }

    private float maxScroll() {
        float range = mXMax - mXMin;
        if (range <= xShown()) {
            return 0f;
        }
        return (range - xShown()) * mViewPortHandler.contentWidth() / xShown();
    }

    private void computeRanges() {
        float padding = getXRangePadding();
        mXMin = mData.getXMin() - padding;
        mXMax = mData.getXMax() + padding;
        if (mXMax - mXMin <= 0f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // A tenth of the axis range, from the caller's fixed minimum where there is one (a single bar from 0 still gets room).
        float space = Math.abs(dataMax - (mAxisLeft.hasCustomAxisMinimum() ? mAxisLeft.getAxisMinimum() : dataMin)) * 0.1f;
        mAxisLeft.setComputedMinimum(dataMin - space);
        mYMin = mAxisLeft.getAxisMinimum();
        mYMax = dataMax + space;
        if (mYMax - mYMin <= 0f) {
            mYMax = mYMin + 1f;
        }
        mAxisRight.setComputedMinimum(mYMin);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(AxisBase axis, float min, float max) {
        labelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (float value : axis.labelPositions(min, max)) {
            widest = Math.max(widest, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return widest;
    }

    private float labelHeight(AxisBase axis) {
        labelPaint.setTextSize(axis.getTextSize());
        return labelPaint.descent() - labelPaint.ascent();
    }

    private void calculateOffsets() {
        float gap = 4 * density;
        float left = minOffset * density + mExtraLeftOffset;
        float top = minOffset * density + mExtraTopOffset;
        float right = minOffset * density + mExtraRightOffset;
        float bottom = minOffset * density + mExtraBottomOffset;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (isHorizontal()) {
            if (showsLabels(mXAxis)) {
                float width = widestLabel(mXAxis, mXMin, mXMax) + gap;
                if (xBottom) {
                    left += width;
                } else {
                    right += width;
                }
            }
            bottom += showsLabels(mAxisLeft) ? labelHeight(mAxisLeft) + gap : 0f;
            top += showsLabels(mAxisRight) ? labelHeight(mAxisRight) + gap : 0f;
        } else {
            if (showsLabels(mXAxis)) {
                float height = labelHeight(mXAxis) + gap;
                if (xBottom) {
                    bottom += height;
                } else {
                    top += height;
                }
            }
            left += showsLabels(mAxisLeft) ? widestLabel(mAxisLeft, mYMin, mYMax) + gap : 0f;
            right += showsLabels(mAxisRight) ? widestLabel(mAxisRight, mYMin, mYMax) + gap : 0f;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    /** The pixel of a value pair, as (x value, y value). */
    private float[] pixel(float x, float y) {
        float[] point = isHorizontal() ? new float[]{y, x} : new float[]{x, y};
        transformer.pointValuesToPixel(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        computeRanges();
        calculateOffsets();
        scrollPixels = Math.max(0f, Math.min(maxScroll(), scrollPixels));
        transformer.prepareMatrix(mXMin, xShown(), mYMin, mYMax - mYMin, scrollPixels);
        drawAxisLines(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
            if (mHighlighted != null) {
                mRenderer.drawHighlighted(canvas, mHighlighted);
            }
        }
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
        drawMarker(canvas);
    }

    private void drawAxisLines(Canvas canvas) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                for (float x : mXAxis.labelPositions(mXMin, mXMax)) {
                    float[] p = pixel(x, mYMin);
                    if (isHorizontal()) {
                        canvas.drawLine(left, p[1], right, p[1], linePaint);
                    } else if (p[0] >= left && p[0] <= right) {
                        canvas.drawLine(p[0], top, p[0], bottom, linePaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                if (isHorizontal()) {
                    float x = xBottom ? left : right;
                    canvas.drawLine(x, top, x, bottom, linePaint);
                } else {
                    float y = xBottom ? bottom : top;
                    canvas.drawLine(left, y, right, y, linePaint);
                }
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean leftAxis = axis == mAxisLeft;
            if (axis.isDrawGridLinesEnabled()) {
                for (float y : axis.labelPositions(mYMin, mYMax)) {
                    float[] p = pixel(mXMin, y);
                    if (isHorizontal()) {
                        canvas.drawLine(p[0], top, p[0], bottom, linePaint);
                    } else {
                        canvas.drawLine(left, p[1], right, p[1], linePaint);
                    }
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                if (isHorizontal()) {
                    float y = leftAxis ? bottom : top;
                    canvas.drawLine(left, y, right, y, linePaint);
                } else {
                    float x = leftAxis ? left : right;
                    canvas.drawLine(x, top, x, bottom, linePaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && mYMin <= 0f && mYMax >= 0f) {
                float[] p = pixel(mXMin, 0f);
                if (isHorizontal()) {
                    canvas.drawLine(p[0], top, p[0], bottom, linePaint);
                } else {
                    canvas.drawLine(left, p[1], right, p[1], linePaint);
                }
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!showsLabels(mXAxis)) {
            return;
        }
        float gap = 4 * density;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        labelPaint.setTextSize(mXAxis.getTextSize());
        labelPaint.setColor(mXAxis.getTextColor());
        for (float x : mXAxis.labelPositions(mXMin, mXMax)) {
            float[] p = pixel(x, mYMin);
            String label = mXAxis.getValueFormatter().getFormattedValue(x);
            if (isHorizontal()) {
                if (p[1] < mViewPortHandler.contentTop() - 1 || p[1] > mViewPortHandler.contentBottom() + 1) {
                    continue;
                }
                float baseline = p[1] - (labelPaint.descent() + labelPaint.ascent()) / 2f;
                labelPaint.setTextAlign(xBottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float at = xBottom ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
                canvas.drawText(label, at, baseline, labelPaint);
            } else {
                if (p[0] < mViewPortHandler.contentLeft() - 1 || p[0] > mViewPortHandler.contentRight() + 1) {
                    continue;
                }
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float baseline = xBottom
                        ? mViewPortHandler.contentBottom() + gap - labelPaint.ascent()
                        : mViewPortHandler.contentTop() - gap - labelPaint.descent();
                canvas.drawText(label, p[0], baseline, labelPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean leftAxis) {
        if (!showsLabels(axis)) {
            return;
        }
        float gap = 4 * density;
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.getTextColor());
        for (float y : axis.labelPositions(mYMin, mYMax)) {
            float[] p = pixel(mXMin, y);
            String label = axis.getValueFormatter().getFormattedValue(y);
            if (isHorizontal()) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float baseline = leftAxis
                        ? mViewPortHandler.contentBottom() + gap - labelPaint.ascent()
                        : mViewPortHandler.contentTop() - gap - labelPaint.descent();
                canvas.drawText(label, p[0], baseline, labelPaint);
            } else {
                labelPaint.setTextAlign(leftAxis ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float at = leftAxis ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
                canvas.drawText(label, at, p[1] - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mHighlighted == null) {
            return;
        }
        Entry entry = entryFor(mHighlighted);
        if (entry == null) {
            return;
        }
        float[] p = pixel(mHighlighted.getX(), mHighlighted.getY());
        if (!mViewPortHandler.isInBoundsLeft(p[0]) || !mViewPortHandler.isInBoundsRight(p[0])) {
            return;
        }
        mMarker.refreshContent(entry, mHighlighted);
        mMarker.draw(canvas, p[0], p[1]);
    }

    private Entry entryFor(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        DataSet<? extends Entry> set = mData.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.getX() == highlight.getX() && entry.getY() == highlight.getY()) {
                return entry;
            }
        }
        return null;
    }

    /** Highlights the entry whose x is nearest the tapped point, or clears the highlight on a second tap. */
    private void highlightAt(float px, float py) {
        float[] value = {px, py};
        transformer.pixelsToValue(value);
        float x = isHorizontal() ? value[1] : value[0];
        Highlight nearest = null;
        float distance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (Math.abs(entry.getX() - x) < distance) {
                    distance = Math.abs(entry.getX() - x);
                    nearest = new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        boolean same = nearest != null && mHighlighted != null && nearest.getX() == mHighlighted.getX()
                && nearest.getDataSetIndex() == mHighlighted.getDataSetIndex();
        mHighlighted = same ? null : nearest;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        return gestures.onTouchEvent(event);
    }
}

// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): an axis's range,
// where its labels go and how they are written, and which of its lines are drawn.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private float textSize = dp(10f);
    private int textColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawGridLinesBehindData = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private boolean customAxisMin;
    private float axisMinimum;

    static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    /** In pixels. */
    public float getTextSize() {
        return textSize;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // Stores any size, converted from dp, with no limit; the library clamps the size to
        // between 6 and 24 dp before converting it.
        textSize = dp(size);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        // The count is kept as given, with no limit; the library clamps it to between 2 and 25,
        // here and in the two-argument overload.
        labelCount = count;
        forceLabels = false;
    }

    /** With force, exactly count labels spread evenly from the axis's minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return drawGridLinesBehindData;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        // Only stores the step and leaves isGranularityEnabled unchanged; the library's
        // setGranularity also switches granularity on.
        this.granularity = granularity;
    }

    public boolean hasCustomAxisMinimum() {
        return customAxisMin;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    /** Sets the minimum the chart works out from its data, unless the caller fixed one. */
    public void setComputedMinimum(float min) {
        if (!customAxisMin) {
            axisMinimum = min;
        }
    }

    /** The values the labels stand at, from min to max. */
    public float[] labelPositions(float min, float max) {
        int count = Math.max(labelCount, 1);
        if (forceLabels) {
            float[] positions = new float[count];
            float step = count > 1 ? (max - min) / (count - 1) : 0f;
            for (int i = 0; i < count; i++) {
                positions[i] = min + step * i;
            }
            return positions;
        }
        float interval = niceInterval((max - min) / count);
        if (granularityEnabled) {
            interval = Math.max(interval, granularity);
        }
        if (interval <= 0f) {
            return new float[]{min};
        }
        float first = (float) Math.ceil(min / interval) * interval;
        int n = (int) Math.floor((max - first) / interval + 1e-4) + 1;
        float[] positions = new float[Math.max(n, 0)];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = first + interval * i;
        }
        return positions;
    }

    /** The raw step rounded up to 1, 2, 2.5 or 5 times a power of ten. */
    private static float niceInterval(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double scaled = raw / magnitude;
        double nice = scaled <= 1 ? 1 : scaled <= 2 ? 2 : scaled <= 2.5 ? 2.5 : scaled <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}

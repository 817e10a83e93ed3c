// Stand-in for MPAndroidChart's BarBuffer (com.github.mikephil.charting.buffer): the rectangles of a
// bar series, four floats a bar (left, top, right, bottom), filled in value space by feed and then
// turned into pixels by the caller. A horizontal buffer holds them as (y, x) pairs, for a horizontal
// chart's transformer.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    private final boolean horizontal;
    private int filled;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;
    private int dataSetIndex;

    public BarBuffer(int size, boolean horizontal) {
        this.buffer = new float[size];
        this.horizontal = horizontal;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    public int getDataSet() {
        return dataSetIndex;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** Number of floats filled by the last feed. */
    public int size() {
        return filled;
    }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(Math.min(data.getEntryCount() * phaseX, buffer.length / 4f));
        filled = 0;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            float x = entry.getX();
            float y = entry.getY() * phaseY;
            float low = Math.min(y, 0f);
            float high = Math.max(y, 0f);
            float start = inverted ? high : low;
            float end = inverted ? low : high;
            if (horizontal) {
                // Value x grows upwards, so the bar's top is its larger x.
                add(start, x + barWidth / 2f, end, x - barWidth / 2f);
            } else {
                add(x - barWidth / 2f, end, x + barWidth / 2f, start);
            }
        }
    }

    private void add(float left, float top, float right, float bottom) {
        buffer[filled++] = left;
        buffer[filled++] = top;
        buffer[filled++] = right;
        buffer[filled++] = bottom;
    }
}

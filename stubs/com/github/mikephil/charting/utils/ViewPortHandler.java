// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the chart's
// size and its content rectangle, the area inside the axis labels and offsets where data is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        content.set(0, 0, width, height);
    }

    /** Sets the content rectangle, the given distances inside the chart's edges. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return content;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public float contentWidth() {
        return content.width();
    }

    public float contentHeight() {
        return content.height();
    }

    /** Whether pixel x is not left of the content (with a pixel's tolerance). */
    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    /** Whether pixel x is not right of the content (with a pixel's tolerance). */
    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1;
    }

    /** Whether pixel y is not above the content (with a pixel's tolerance). */
    public boolean isInBoundsTop(float y) {
        return content.top <= y + 1;
    }

    /** Whether pixel y is not below the content (with a pixel's tolerance). */
    public boolean isInBoundsBottom(float y) {
        return content.bottom >= y - 1;
    }
}

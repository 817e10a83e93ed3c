// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils): turns values into
// pixels of the content rectangle and back. A vertical chart maps (x, y) with x to the right and y
// up; a horizontal one maps (y, x) with y to the right and x up. A chart showing less than its whole
// x range scrolls it by scrollPixels.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private final boolean horizontal;
    private final Matrix valueToPixel = new Matrix();
    private final Matrix pixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler, boolean horizontal) {
        this.viewPortHandler = viewPortHandler;
        this.horizontal = horizontal;
    }

    /** xShown is the width of x range that fills the content; scrollPixels moves it along x. */
    public void prepareMatrix(float xMin, float xShown, float yMin, float yRange, float scrollPixels) {
        valueToPixel.reset();
        if (horizontal) {
            valueToPixel.postTranslate(-yMin, -xMin);
            valueToPixel.postScale(viewPortHandler.contentWidth() / yRange, -viewPortHandler.contentHeight() / xShown);
            valueToPixel.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom() + scrollPixels);
        } else {
            valueToPixel.postTranslate(-xMin, -yMin);
            valueToPixel.postScale(viewPortHandler.contentWidth() / xShown, -viewPortHandler.contentHeight() / yRange);
            valueToPixel.postTranslate(viewPortHandler.contentLeft() - scrollPixels, viewPortHandler.contentBottom());
        }
        valueToPixel.invert(pixelToValue);
    }

    /** Turns value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    /** Turns pixel pairs in place into value pairs. */
    public void pixelsToValue(float[] pixels) {
        pixelToValue.mapPoints(pixels);
    }
}

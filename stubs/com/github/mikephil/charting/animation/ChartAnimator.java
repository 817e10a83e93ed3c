// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting, not served by any
// registry): the share of the data a chart draws on each axis. Charts here are not animated, so they
// always draw all of it.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}

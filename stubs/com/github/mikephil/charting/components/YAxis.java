// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a value axis, left or
// right of the data (under or over it in a horizontal chart), and whether the zero line is drawn.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean drawZeroLine;

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}

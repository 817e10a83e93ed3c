// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the x axis, its
// labels under the data (or, in a horizontal chart, left of it) or over it.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}

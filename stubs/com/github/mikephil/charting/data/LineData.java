// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): line series.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}

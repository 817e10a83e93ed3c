// Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil.charting.formatter): the y value a
// filled line series is filled down (or up) to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}

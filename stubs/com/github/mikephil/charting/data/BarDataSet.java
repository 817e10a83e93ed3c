// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data): a series of bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public int getBarShadowColor() {
        // Fixed in this stub, unlike the library, where setBarShadowColor changes it.
        return Color.rgb(215, 215, 215);
    }
}

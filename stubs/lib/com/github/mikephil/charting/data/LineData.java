// Stand-in for MPAndroidChart 3.x's LineData (see charts/LineChart.java): the data sets of one chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;

    public LineData() {
        mDataSets = new ArrayList<>();
    }

    public LineData(List<LineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public void addDataSet(LineDataSet dataSet) {
        if (dataSet != null) mDataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}

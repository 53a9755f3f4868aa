// Stand-in for the chart library's ScatterData: scatter data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData(ScatterDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}

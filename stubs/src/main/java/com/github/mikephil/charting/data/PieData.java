// Stand-in for the chart library's PieData: the pie's data set.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}

// Stand-in for the chart library's BubbleData: bubble data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BubbleData extends ChartData<BubbleDataSet> {
    public BubbleData(BubbleDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}

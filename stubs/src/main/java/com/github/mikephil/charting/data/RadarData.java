// Stand-in for the chart library's RadarData: radar data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}

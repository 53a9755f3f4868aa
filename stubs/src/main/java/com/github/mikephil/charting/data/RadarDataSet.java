// Stand-in for the chart library's RadarDataSet: gives each entry its index in the set as x.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> {
    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).setX(i);
        }
    }
}

// Stand-in for the chart library's RadarEntry: a value (held as y); its x is its index in its RadarDataSet.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}

// Stand-in for the chart library's LineRadarDataSet: the fill settings shared by line and radar sets.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineRadarDataSet<E extends Entry> extends DataSet<E> {
    private boolean drawFilled;
    private int fillColor;

    public LineRadarDataSet(List<E> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}

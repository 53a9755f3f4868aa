// Stand-in for the chart library's PieDataSet: pie entries and the space between slices.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
        // Unclamped dp; the library clamps to 0–20 and converts.
        this.sliceSpace = space;
    }
}

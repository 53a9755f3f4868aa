// Stand-in for the chart library's BarDataSet: bar entries and stack labels.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private String[] stackLabels;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) {
        this.stackLabels = labels;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }
}

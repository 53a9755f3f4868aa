// Stand-in for the chart library's CombinedData: a bar data and a line data shown together; its sets are theirs.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super(new ArrayList<IDataSet>());
    }

    public void setData(BarData data) {
        this.barData = data;
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    @Override
    public List<IDataSet> getDataSets() {
        // Rebuilt on each call from bar then line sets; the library's CombinedData also takes
        // scatter, candle and bubble data.
        List<IDataSet> sets = new ArrayList<>();
        if (barData != null) {
            sets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            sets.addAll(lineData.getDataSets());
        }
        return sets;
    }
}

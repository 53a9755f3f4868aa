// Stand-in for the chart library's IDataSet: what ChartData needs from each data set it holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    int getEntryCount();

    float getXMin();

    float getXMax();

    void setDrawValues(boolean enabled);

    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setHighlightEnabled(boolean enabled);
}

// Stand-in for the chart library's ILineDataSet: the type LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}

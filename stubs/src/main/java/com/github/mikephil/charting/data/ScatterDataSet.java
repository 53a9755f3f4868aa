// Stand-in for the chart library's ScatterDataSet: scatter entries with a shape and shape size.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> {
    private ScatterChart.ScatterShape scatterShape = ScatterChart.ScatterShape.SQUARE;
    /**
     * Starts at 0 here; the library's default is 15.
     */
    private float scatterShapeSize;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.scatterShape = shape;
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return scatterShape;
    }

    public void setScatterShapeSize(float size) {
        this.scatterShapeSize = size;
    }

    public float getScatterShapeSize() {
        return scatterShapeSize;
    }
}

// Stand-in for the chart library's ScatterChart: a chart of ScatterData; ScatterShape names the point shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    /**
     * Lacks the library's CROSS shape.
     */
    public enum ScatterShape { CIRCLE, SQUARE, TRIANGLE, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the chart library's BarChart: a chart of BarData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return getData();
    }

    // Grouping only places bars when drawing, and this stand-in draws no data.
    public void groupBars(float fromX, float groupSpace, float barSpace) {
    }
}

// Stand-in for the chart library's BarChart: a chart of BarData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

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

    // Group i starts at fromX + i * group width; in it, each data set's bar i takes one bar slot, side by side.
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Unlike the library, which throws for fewer than two data sets, this stub groups any
        // number.
        List<BarDataSet> sets = getBarData().getDataSets();
        float groupWidth = getBarData().getGroupWidth(groupSpace, barSpace);
        float slot = (groupWidth - groupSpace) / sets.size();
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2f + (s + 0.5f) * slot);
            }
        }
    }
}

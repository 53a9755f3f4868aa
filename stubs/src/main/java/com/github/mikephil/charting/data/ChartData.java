// Stand-in for the chart library's ChartData: holds the data sets, computes counts and x range over all of them and applies its setters to each.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        // Copies the list, whereas the library keeps the caller's list and so sees sets added to
        // it later.
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (IDataSet set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Computed on each call, not cached as in the library.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (IDataSet set : getDataSets()) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (IDataSet set : getDataSets()) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    public void setDrawValues(boolean enabled) {
        for (IDataSet set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (IDataSet set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (IDataSet set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (IDataSet set : getDataSets()) {
            set.setHighlightEnabled(enabled);
        }
    }
}

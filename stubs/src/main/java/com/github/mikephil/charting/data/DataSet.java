// Stand-in for the chart library's DataSet: a labelled list of entries with its style; computes count, x range and entry lookup.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet {
    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float valueTextSize;
    private int valueTextColor;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int highLightColor;
    private boolean drawHighlightIndicators = true;
    private IValueFormatter valueFormatter;

    public DataSet(List<E> entries, String label) {
        // A null list is stored as is; the library substitutes an empty list.
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public void setValueTextSize(float size) {
        // Stored as given; the library converts the size from dp to pixels.
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        this.drawHighlightIndicators = enabled;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (E e : entries) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (E e : entries) {
            max = Math.max(max, e.getX());
        }
        return max;
    }

    // The stored entry nearest to x; among entries at that x, the one nearest to closestToY.
    public E getEntryForXValue(float x, float closestToY) {
        // Scans every entry, so unsorted lists work, unlike the library's binary search over
        // entries sorted by x; an empty list gives null.
        E found = null;
        for (E e : entries) {
            if (found == null) {
                found = e;
                continue;
            }
            float dx = Math.abs(e.getX() - x);
            float bestDx = Math.abs(found.getX() - x);
            if (dx < bestDx || (dx == bestDx
                    && Math.abs(e.getY() - closestToY) < Math.abs(found.getY() - closestToY))) {
                found = e;
            }
        }
        return found;
    }
}

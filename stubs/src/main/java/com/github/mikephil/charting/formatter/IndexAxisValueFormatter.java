// Stand-in for the chart library's IndexAxisValueFormatter: labels whole x values by their position in the given labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Arrays;
import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    // Kept by reference: callers may fill the collection after handing it over.
    private final Collection<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        // The library copies them, ignoring later additions.
        this.values = values;
    }

    public IndexAxisValueFormatter(String[] values) {
        this.values = Arrays.asList(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index != value || index < 0 || index >= values.size()) {
            return "";
        }
        for (String label : values) {
            if (index-- == 0) {
                return label;
            }
        }
        return "";
    }
}

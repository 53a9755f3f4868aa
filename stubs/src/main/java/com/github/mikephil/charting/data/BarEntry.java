// Stand-in for the chart library's BarEntry: a bar, or a stacked bar whose y is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] stackValues;

    public BarEntry(float x, float y) {
        super(x, y);
        this.stackValues = null;
    }

    public BarEntry(float x, float[] stackValues) {
        super(x, sum(stackValues));
        this.stackValues = stackValues;
    }

    public float[] getYVals() {
        return stackValues;
    }

    private static float sum(float[] values) {
        float sum = 0f;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }
}

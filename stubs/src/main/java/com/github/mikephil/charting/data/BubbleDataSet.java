// Stand-in for the chart library's BubbleDataSet: bubble entries and their settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> {
    private float highlightCircleWidth;
    private boolean normalizeSize = true;

    public BubbleDataSet(List<BubbleEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * The library converts this to pixels.
     */
    public void setHighlightCircleWidth(float width) {
        this.highlightCircleWidth = width;
    }

    public void setNormalizeSizeEnabled(boolean enabled) {
        this.normalizeSize = enabled;
    }
}

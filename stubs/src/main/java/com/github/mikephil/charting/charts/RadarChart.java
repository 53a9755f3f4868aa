// Stand-in for the chart library's RadarChart: a chart of RadarData with its web settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    private boolean drawWeb = true;
    private float webLineWidth;
    private float webLineWidthInner;
    private int webColor;
    private int webColorInner;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawWeb(boolean enabled) {
        this.drawWeb = enabled;
    }

    /**
     * Widths are kept as given, while the library converts both web line widths from dp to pixels.
     */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }
}

// Stand-in for the chart library's CandleDataSet: candle entries and their shadow and body colours.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private int shadowColor;
    private float shadowWidth;
    private boolean shadowColorSameAsCandle;
    private int increasingColor;
    /**
     * Both paint styles start null; the library starts increasing candles stroked and decreasing
     * ones filled.
     */
    private Paint.Style increasingPaintStyle;
    private int decreasingColor;
    private Paint.Style decreasingPaintStyle;
    private int neutralColor;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    /**
     * Kept as given; the library converts the shadow width from dp to pixels.
     */
    public void setShadowWidth(float width) {
        this.shadowWidth = width;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        this.shadowColorSameAsCandle = same;
    }

    public void setIncreasingColor(int color) {
        this.increasingColor = color;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        this.increasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        this.decreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
    }

    public int getNeutralColor() {
        return neutralColor;
    }
}

/*
 * Holds the candlestick chart settings as a serializable bean: six Boolean flags, eight strings
 * and five int colour selections. The class has no logic, and each getter returns its field
 * exactly as stored. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding, removing or renaming a field changes the serialized form that previously stored
 * objects must match.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class CandleStickProperties implements Serializable {

    /**
     * The flags are boxed and read null until set, so callers that test them as booleans must set
     * all six first.
     */
    private Boolean increaseFillEnabled, decreaseFillEnabled, increaseStrokeEnabled,decreaseStrokeEnabled,valuesEnabled,shadowColorSameEnabled;
    /**
     * The x, high, low and shadow series, the legend and both sizes are kept as raw text, with no
     * parsing or validation here.
     */
    private String xValues, legend, valueSize, shadowWidthSize,highValues,lowValues,highShadowValues,lowShadowValues;
    /**
     * These are plain ints that default to 0 when never set, unlike the flags, which default to
     * null.
     */
    private int selectedIncreaseColor, selectedDecreaseColor,selectedValueColor,selectedNeutralColor,selectedShadowColor;

    /**
     * This returns the boxed value unchanged, and a null result is possible if setValuesEnabled
     * was never called.
     */
    public Boolean getValuesEnabled() {
        return valuesEnabled;
    }

    public void setValuesEnabled(Boolean valuesEnabled) {
        this.valuesEnabled = valuesEnabled;
    }

    public Boolean getShadowColorSameEnabled() {
        return shadowColorSameEnabled;
    }

    public void setShadowColorSameEnabled(Boolean shadowColorSameEnabled) {
        this.shadowColorSameEnabled = shadowColorSameEnabled;
    }

    public Boolean getIncreaseFillEnabled() {
        return increaseFillEnabled;
    }

    public void setIncreaseFillEnabled(Boolean increaseFillEnabled) {
        this.increaseFillEnabled = increaseFillEnabled;
    }

    public Boolean getIncreaseStrokeEnabled() {
        return increaseStrokeEnabled;
    }

    public void setIncreaseStrokeEnabled(Boolean increaseStrokeEnabled) {
        this.increaseStrokeEnabled = increaseStrokeEnabled;
    }

    public Boolean getDecreaseFillEnabled() {
        return decreaseFillEnabled;
    }

    public void setDecreaseFillEnabled(Boolean decreaseFillEnabled) {
        this.decreaseFillEnabled = decreaseFillEnabled;
    }

    public Boolean getDecreaseStrokeEnabled() {
        return decreaseStrokeEnabled;
    }

    public void setDecreaseStrokeEnabled(Boolean decreaseStrokeEnabled) {
        this.decreaseStrokeEnabled = decreaseStrokeEnabled;
    }

    public String getxValues() {
        return xValues;
    }

    public void setxValues(String xValues) {
        this.xValues = xValues;
    }

    public String getHighValues() {
        return highValues;
    }

    public void setHighValues(String highValues) {
        this.highValues = highValues;
    }

    public String getLowValues() {
        return lowValues;
    }

    public void setLowValues(String lowValues) {
        this.lowValues = lowValues;
    }

    public String getHighShadowValues() {
        return highShadowValues;
    }

    public void setHighShadowValues(String highShadowValues) {
        this.highShadowValues = highShadowValues;
    }

    public String getLowShadowValues() {
        return lowShadowValues;
    }

    public void setLowShadowValues(String lowShadowValues) {
        this.lowShadowValues = lowShadowValues;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public String getValueSize() {
        return valueSize;
    }

    public void setValueSize(String valueSize) {
        this.valueSize = valueSize;
    }

    /**
     * The shadow width is kept as text like valueSize, so any conversion to a number happens
     * wherever it is read.
     */
    public String getShadowWidthSize() {
        return shadowWidthSize;
    }

    public void setShadowWidthSize(String shadowWidthSize) {
        this.shadowWidthSize = shadowWidthSize;
    }

    public int getSelectedIncreaseColor() {
        return selectedIncreaseColor;
    }

    public void setSelectedIncreaseColor(int selectedIncreaseColor) {
        this.selectedIncreaseColor = selectedIncreaseColor;
    }

    public int getSelectedDecreaseColor() {
        return selectedDecreaseColor;
    }

    public void setSelectedDecreaseColor(int selectedDecreaseColor) {
        this.selectedDecreaseColor = selectedDecreaseColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }

    public int getSelectedNeutralColor() {
        return selectedNeutralColor;
    }

    public void setSelectedNeutralColor(int selectedNeutralColor) {
        this.selectedNeutralColor = selectedNeutralColor;
    }

    /**
     * This is the last of the five colour selections, stored with the same int convention as the
     * other four.
     */
    public int getSelectedShadowColor() {
        return selectedShadowColor;
    }

    public void setSelectedShadowColor(int selectedShadowColor) {
        this.selectedShadowColor = selectedShadowColor;
    }
}

/*
 * Holds a radar chart's settings as plain serializable fields with getters and setters: three
 * on/off flags, five text values and three color selections. No method here checks or converts a
 * value, so whatever a caller stores is returned unchanged.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

/**
 * Implements Serializable, and the Boolean, String and int field types serialize with no extra
 * code.
 */
public class RadarChartProperties implements Serializable {

    // Enables
    private Boolean valuesEnabled;
    /**
     * The flags are Boolean rather than boolean, so they stay null until set, and a caller that
     * unboxes one before then gets a NullPointerException.
     */
    private Boolean fillColorEnabled;
    private Boolean drawWebEnabled;

    // Values
    private String values;
    /**
     * Widths and the text size are kept as text, so parsing and any range check fall to the
     * caller. These fields are null until set.
     */
    private String lineWidth;
    private String legend;
    private String innerLineWidth;
    private String valueTextSize;

    // Colors
    private int selectedFillColor;
    /**
     * The color fields are plain ints and read 0 until a setter runs.
     */
    private int selectedWebLinesColor;
    private int selectedValueColor;

    // Getters and setters
    public Boolean getValuesEnabled() {
        return valuesEnabled;
    }

    public void setValuesEnabled(Boolean valuesEnabled) {
        this.valuesEnabled = valuesEnabled;
    }

    public Boolean getFillColorEnabled() {
        return fillColorEnabled;
    }

    public void setFillColorEnabled(Boolean fillColorEnabled) {
        this.fillColorEnabled = fillColorEnabled;
    }

    public Boolean getDrawWebEnabled() {
        return drawWebEnabled;
    }

    public void setDrawWebEnabled(Boolean drawWebEnabled) {
        this.drawWebEnabled = drawWebEnabled;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public String getInnerLineWidth() {
        return innerLineWidth;
    }

    public void setInnerLineWidth(String innerLineWidth) {
        this.innerLineWidth = innerLineWidth;
    }

    public String getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(String valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getSelectedFillColor() {
        return selectedFillColor;
    }

    public void setSelectedFillColor(int selectedFillColor) {
        this.selectedFillColor = selectedFillColor;
    }

    public int getSelectedWebLinesColor() {
        return selectedWebLinesColor;
    }

    public void setSelectedWebLinesColor(int selectedWebLinesColor) {
        this.selectedWebLinesColor = selectedWebLinesColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }


}

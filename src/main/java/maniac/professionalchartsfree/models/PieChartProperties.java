/*
 * Serializable bag of pie chart settings: four on/off flags, six text fields and three colour
 * ints, reached only through plain getters and setters that store whatever they are given.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class PieChartProperties implements Serializable {

    /**
     * Boxed and without initialisers, so each flag is null until its setter runs; unboxing a
     * getter result before then throws NullPointerException.
     */
    private Boolean valuesEnabled, centerHoleEnabled, splitSliceEnabled, centerTextEnabled;

    /**
     * Text sizes are kept as strings like the values and legend, so parsing and blank handling
     * fall to whoever reads them; every field starts null.
     */
    private String values, centerText, legend, labelTextSize, valueTextSize, centerTextSize;

    /**
     * Colour ints start at 0 until set, so 0 cannot be told apart from a colour that was never
     * chosen.
     */
    private int selectedLabelColor, selectedCenterTextColor, selectedValueColor;

    /**
     * May return null, since the flag has no default.
     */
    public Boolean getValuesEnabled() {
        return valuesEnabled;
    }

    public void setValuesEnabled(Boolean valuesEnabled) {
        this.valuesEnabled = valuesEnabled;
    }

    public Boolean getCenterHoleEnabled() {
        return centerHoleEnabled;
    }

    public void setCenterHoleEnabled(Boolean centerHoleEnabled) {
        this.centerHoleEnabled = centerHoleEnabled;
    }

    public Boolean getSplitSliceEnabled() {
        return splitSliceEnabled;
    }

    public void setSplitSliceEnabled(Boolean splitSliceEnabled) {
        this.splitSliceEnabled = splitSliceEnabled;
    }

    public Boolean getCenterTextEnabled() {
        return centerTextEnabled;
    }

    public void setCenterTextEnabled(Boolean centerTextEnabled) {
        this.centerTextEnabled = centerTextEnabled;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    /**
     * Returns the size exactly as stored, unparsed and possibly null.
     */
    public String getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(String labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public String getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(String valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public String getCenterTextSize() {
        return centerTextSize;
    }

    public void setCenterTextSize(String centerTextSize) {
        this.centerTextSize = centerTextSize;
    }

    public int getSelectedLabelColor() {
        return selectedLabelColor;
    }

    public void setSelectedLabelColor(int selectedLabelColor) {
        this.selectedLabelColor = selectedLabelColor;
    }

    public int getSelectedCenterTextColor() {
        return selectedCenterTextColor;
    }

    public void setSelectedCenterTextColor(int selectedCenterTextColor) {
        this.selectedCenterTextColor = selectedCenterTextColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }
}

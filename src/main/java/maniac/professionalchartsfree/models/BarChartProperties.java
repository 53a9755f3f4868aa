/*
 * Holds the settings for one bar chart exactly as the user left them: axis values, legend and
 * value text size as raw strings, three toggles, two colour-slider positions and an integer value
 * size. BarConfigurations copies widget state into these objects and back again through
 * GraphProperties. Implementing Serializable lets an instance be written with standard Java
 * serialization.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

import maniac.professionalchartsfree.ProfessionalCharts;

public class BarChartProperties implements Serializable {

    /**
     * The text fields start as empty strings, not null, so loadBarConfigurations can pass them
     * straight to EditText.setText on a fresh instance.
     */
    private String xValues = "";
    private String yValues = "";
    private String legend = "";
    /**
     * Kept as the text typed into the value-size field, separate from the integer barValueSize
     * below.
     */
    private String valueTextSize = "";
    /**
     * Boxed Booleans start as false. The load methods unbox them inside if conditions, so setting
     * one to null would throw NullPointerException on load.
     */
    private Boolean barValuesEnabled = false;
    private Boolean multiColorsEnabled = false;
    private Boolean insideValuesEnabled = false;
    /**
     * Stores ColorSlider positions taken from getSelectedItem, which the load methods hand back to
     * setSelection. Zero is the value before any save.
     */
    private int selectedBarsColor = 0;
    private int selectedValueColor = 0;
    /**
     * Evaluated when each instance is created, so ProfessionalCharts.utils must already be
     * initialised before the first BarChartProperties is built.
     */
    private int barValueSize = ProfessionalCharts.utils.getDefaultValueTextSize();

    /**
     * A no-argument constructor that leaves every field at the initial value declared above.
     */
    public BarChartProperties() {

    }

    public String getxValues() {
        return xValues;
    }

    public void setxValues(String xValues) {
        this.xValues = xValues;
    }

    public String getyValues() {
        return yValues;
    }

    public void setyValues(String yValues) {
        this.yValues = yValues;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public String getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(String valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public Boolean getBarValuesEnabled() {
        return barValuesEnabled;
    }

    public void setBarValuesEnabled(Boolean barValuesEnabled) {
        this.barValuesEnabled = barValuesEnabled;
    }

    public Boolean getMultiColorsEnabled() {
        return multiColorsEnabled;
    }

    public void setMultiColorsEnabled(Boolean multiColorsEnabled) {
        this.multiColorsEnabled = multiColorsEnabled;
    }

    public Boolean getInsideValuesEnabled() {
        return insideValuesEnabled;
    }

    public void setInsideValuesEnabled(Boolean insideValuesEnabled) {
        this.insideValuesEnabled = insideValuesEnabled;
    }

    public int getSelectedBarsColor() {
        return selectedBarsColor;
    }

    public void setSelectedBarsColor(int selectedBarsColor) {
        this.selectedBarsColor = selectedBarsColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }

    public int getBarValueSize() {
        return barValueSize;
    }

    public void setBarValueSize(int barValueSize) {
        this.barValueSize = barValueSize;
    }
}

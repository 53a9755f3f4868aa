/*
 * Holds one stacked bar chart's settings as the configuration panel saves and restores them. The x
 * values, top and bottom y values, labels, legend and value text size stay as the raw text that
 * was typed. Three Boolean toggles record checkbox states, and three ints hold color slider
 * positions.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

/**
 * Every field is a String, a Boolean or an int, all of which are serializable, so an instance can
 * be written with default Java serialization.
 */
public class StackedBarChartProperties implements Serializable {

    /**
     * Held as unparsed text from the input fields. Nothing in this class splits or validates it,
     * and a field that was never set is null.
     */
    private String xValues;
    private String yTopValues;
    private String yBottomValues;
    private String yTopLegend;
    private String yBottomLegend;
    private String legend;
    /**
     * Stored as text, not a number, whether it comes from the utility default or from the value
     * size field.
     */
    private String valueTextSize;
    /**
     * A boxed Boolean, so each of the three flags is null until it is set. Code that tests one in
     * an if unboxes it and throws on null.
     */
    private Boolean barValuesEnabled;
    private Boolean multiColorsEnabled;
    private Boolean insideValuesEnabled;
    /**
     * Slider positions as passed to and from ColorSlider setSelection and getSelectedItem. A field
     * that was never set reads 0.
     */
    private int selectedTopBarsColor;
    private int selectedBottomBarsColor;
    private int selectedValueColor;

    public String getxValues() {
        return xValues;
    }

    public void setxValues(String xValues) {
        this.xValues = xValues;
    }

    public String getyTopValues() {
        return yTopValues;
    }

    public void setyTopValues(String yTopValues) {
        this.yTopValues = yTopValues;
    }

    public String getyBottomValues() {
        return yBottomValues;
    }

    public void setyBottomValues(String yBottomValues) {
        this.yBottomValues = yBottomValues;
    }

    public String getyTopLegend() {
        return yTopLegend;
    }

    public void setyTopLegend(String yTopLegend) {
        this.yTopLegend = yTopLegend;
    }

    public String getyBottomLegend() {
        return yBottomLegend;
    }

    public void setyBottomLegend(String yBottomLegend) {
        this.yBottomLegend = yBottomLegend;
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

    public int getSelectedTopBarsColor() {
        return selectedTopBarsColor;
    }

    public void setSelectedTopBarsColor(int selectedTopBarsColor) {
        this.selectedTopBarsColor = selectedTopBarsColor;
    }

    public int getSelectedBottomBarsColor() {
        return selectedBottomBarsColor;
    }

    public void setSelectedBottomBarsColor(int selectedBottomBarsColor) {
        this.selectedBottomBarsColor = selectedBottomBarsColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }
}

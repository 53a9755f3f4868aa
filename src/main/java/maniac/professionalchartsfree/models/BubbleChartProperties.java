/*
 * Holds the bubble chart settings as a serializable bean: five Boolean flags, four strings kept as
 * typed, and two slider positions. The class has no logic, and each getter returns its field
 * exactly as it was last set. BubbleConfigurations fills the flags from check boxes and copies
 * every field into a GraphProperties holder, then later writes them back into the widgets.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class BubbleChartProperties implements Serializable {

    /**
     * The flags are boxed Booleans, so they read null until set, and code that tests them in an if
     * statement unboxes them and needs them set first.
     */
    private Boolean bubblesValuesEnabled, normalizedEnabled, bubblesMultiColorsEnabled, xValuesEnabled, yValuesEnbled;
    /**
     * The strings are kept as raw text; valueTextSize is not parsed or range-checked here, so an
     * empty field arrives as an empty string.
     */
    private String xValues, yValues, legend, valueTextSize;
    /**
     * These hold the positions returned by ColorSlider.getSelectedItem and passed back to
     * setSelection, and they are 0 when never set.
     */
    private int selectedBubblesColor, selectedValueColor;

    public Boolean getBubblesValuesEnabled() {
        return bubblesValuesEnabled;
    }

    public void setBubblesValuesEnabled(Boolean bubblesValuesEnabled) {
        this.bubblesValuesEnabled = bubblesValuesEnabled;
    }

    public Boolean getBubblesMultiColorsEnabled() {
        return bubblesMultiColorsEnabled;
    }

    public void setBubblesMultiColorsEnabled(Boolean bubblesMultiColorsEnabled) {
        this.bubblesMultiColorsEnabled = bubblesMultiColorsEnabled;
    }

    public Boolean getNormalizedEnabled() {
        return normalizedEnabled;
    }

    public void setNormalizedEnabled(Boolean normalizedEnabled) {
        this.normalizedEnabled = normalizedEnabled;
    }

    public Boolean getxValuesEnabled() {
        return xValuesEnabled;
    }

    public void setxValuesEnabled(Boolean xValuesEnabled) {
        this.xValuesEnabled = xValuesEnabled;
    }

    public Boolean getyValuesEnbled() {
        return yValuesEnbled;
    }

    public void setyValuesEnbled(Boolean yValuesEnbled) {
        this.yValuesEnbled = yValuesEnbled;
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

    public int getSelectedBubblesColor() {
        return selectedBubblesColor;
    }

    public void setSelectedBubblesColor(int selectedBubblesColor) {
        this.selectedBubblesColor = selectedBubblesColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }
}

/*
 * Holds the settings of one scatter chart, with the chart's values, legend and sizes as strings,
 * the checkbox states as Boolean flags and the two color slider selections as ints. Plain getter
 * and setter pairs store and return each field with no logic between them. Implementing
 * Serializable lets a whole instance be written out and read back with Java serialization.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

/*
 * Model class for scatter chart that holds all the properties when creating one
 * and save it also
 */
public class ScatterChartProperties implements Serializable {

    // scatter chart values and legend
    private String xValues, yValues, legend;
    // scatter chart value and shape sizes
    private String shapeSize, valueSize;
    // checkboxes for values and multi colors states
    private Boolean valuesEnabled, multiColorsEnabled;
    // checkboxes for scatter shape types
    private Boolean circleEnabled, squareEnabled, triangleEnabled, crossEnabled, upEnabled, downEnabled;
    // scatter shape color slider and value color slider
    private int selectedShapeColor, selectedValueColor;

    /**
     * The flags use Boolean wrappers, so each one stays null until its setter is called. A caller
     * that unboxes a null flag into boolean, for example in an if condition, gets a
     * NullPointerException.
     */
    public Boolean getValuesEnabled() {
        return valuesEnabled;
    }

    public void setValuesEnabled(Boolean valuesEnabled) {
        this.valuesEnabled = valuesEnabled;
    }

    public Boolean getMultiColorsEnabled() {
        return multiColorsEnabled;
    }

    public void setMultiColorsEnabled(Boolean multiColorsEnabled) {
        this.multiColorsEnabled = multiColorsEnabled;
    }

    public Boolean getCircleEnabled() {
        return circleEnabled;
    }

    public void setCircleEnabled(Boolean circleEnabled) {
        this.circleEnabled = circleEnabled;
    }

    public Boolean getSquareEnabled() {
        return squareEnabled;
    }

    public void setSquareEnabled(Boolean squareEnabled) {
        this.squareEnabled = squareEnabled;
    }

    public Boolean getTriangleEnabled() {
        return triangleEnabled;
    }

    public void setTriangleEnabled(Boolean triangleEnabled) {
        this.triangleEnabled = triangleEnabled;
    }

    public Boolean getCrossEnabled() {
        return crossEnabled;
    }

    public void setCrossEnabled(Boolean crossEnabled) {
        this.crossEnabled = crossEnabled;
    }

    public Boolean getUpEnabled() {
        return upEnabled;
    }

    public void setUpEnabled(Boolean upEnabled) {
        this.upEnabled = upEnabled;
    }

    public Boolean getDownEnabled() {
        return downEnabled;
    }

    public void setDownEnabled(Boolean downEnabled) {
        this.downEnabled = downEnabled;
    }

    /**
     * The string getters return null until their setters run. Sizes are kept as text, and no
     * conversion to numbers happens in this class.
     */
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

    public String getShapeSize() {
        return shapeSize;
    }

    public void setShapeSize(String shapeSize) {
        this.shapeSize = shapeSize;
    }

    public String getValueSize() {
        return valueSize;
    }

    public void setValueSize(String valueSize) {
        this.valueSize = valueSize;
    }

    /**
     * The color selections are primitive ints, so an unset one reads as 0 rather than null.
     */
    public int getSelectedShapeColor() {
        return selectedShapeColor;
    }

    public void setSelectedShapeColor(int selectedShapeColor) {
        this.selectedShapeColor = selectedShapeColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }
}

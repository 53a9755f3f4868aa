/*
 * Holds the settings for one line series: legend text, x and y values, sizes, on/off flags and
 * three colours. The accessors only store and return values and do no parsing or checking.
 * GraphProperties keeps two independent instances of this class, one for each line slot.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class LineChartProperties implements Serializable {
    private String legend;
    /**
     * The x and y values are kept as single strings and nothing here splits or checks them, so
     * their format rests with whatever code writes and reads them.
     */
    private String xValues;
    private String yValues;
    /**
     * Line width, circle radius and text size are held as strings, not numbers, so an empty or
     * non-numeric value is stored without complaint.
     */
    private String lineWidth;
    private String circleRadius;
    private String valueTextSize;
    /**
     * These Boolean wrappers start as null, not false, so unboxing an unset flag in a condition
     * throws NullPointerException.
     */
    private Boolean pointValuesEnabled;
    private Boolean cubicEnabled;
    private Boolean circlesEnabled;
    /**
     * The int colours start at 0 when never set, and no code here sets any other default.
     */
    private int selectedLineColor;
    private int selectedCircleColor;
    private int selectedValueColor;
    private Boolean circleHolesEnabled;
    private Boolean dashedLineEnabled;
    private Boolean fillColorEnabled;


    public Boolean getPointValuesEnabled() {
        return pointValuesEnabled;
    }

    public void setPointValuesEnabled(Boolean pointValuesEnabled) {
        this.pointValuesEnabled = pointValuesEnabled;
    }

    public Boolean getCubicEnabled() {
        return cubicEnabled;
    }

    public void setCubicEnabled(Boolean cubicEnabled) {
        this.cubicEnabled = cubicEnabled;
    }

    public Boolean getCirclesEnabled() {
        return circlesEnabled;
    }

    public void setCirclesEnabled(Boolean circlesEnabled) {
        this.circlesEnabled = circlesEnabled;
    }

    public Boolean getCircleHolesEnabled() {
        return circleHolesEnabled;
    }

    public void setCircleHolesEnabled(Boolean circleHolesEnabled) {
        this.circleHolesEnabled = circleHolesEnabled;
    }

    public Boolean getDashedLineEnabled() {
        return dashedLineEnabled;
    }

    public void setDashedLineEnabled(Boolean dashedLineEnabled) {
        this.dashedLineEnabled = dashedLineEnabled;
    }

    public Boolean getFillColorEnabled() {
        return fillColorEnabled;
    }

    public void setFillColorEnabled(Boolean fillColorEnabled) {
        this.fillColorEnabled = fillColorEnabled;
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

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(String circleRadius) {
        this.circleRadius = circleRadius;
    }

    public String getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(String valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
    }

    public int getSelectedCircleColor() {
        return selectedCircleColor;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
    }

    public int getSelectedValueColor() {
        return selectedValueColor;
    }

    public void setSelectedValueColor(int selectedValueColor) {
        this.selectedValueColor = selectedValueColor;
    }
}

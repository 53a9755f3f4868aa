/*
 * Holds one chart's general options: twelve on/off flags for legend, description, the four axes,
 * markers, the two limit lines, the two grids and custom labels, plus labels and description text.
 * It is Serializable, so it can travel inside GraphProperties. GeneralConfigurations fills it from
 * the checkboxes and reads it back when saving and loading. The setters do no checks.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class GeneralProperties implements Serializable {
    /**
     * Boxed Booleans, so the setters accept null. GeneralConfigurations.loadGeneralConfigurations
     * unboxes them in if tests, so a null flag makes it throw NullPointerException.
     */
    private Boolean legendEnabled, descriptionEnabled, leftAxisEnabled, rightAxisEnabled, topAxisEnabled,
            bottomAxisEnabled, markerEnabled, lowerLimitLineEnabled, upperLimitLineEnabled,
            xGridEnabled, yGridEnabled, customLabelsEnabled;
    /**
     * Both texts are kept exactly as typed; configureGeneralChecks stores "" when a field is
     * empty.
     */
    private String labels, description;

    /**
     * Every flag starts false and both strings start empty, so a new instance has no null fields.
     * It turns every option off until configureGeneralChecks or a load overwrites it.
     */
    public GeneralProperties() {
        this.legendEnabled = false;
        this.descriptionEnabled = false;
        this.leftAxisEnabled = false;
        this.rightAxisEnabled = false;
        this.topAxisEnabled = false;
        this.bottomAxisEnabled = false;
        this.markerEnabled = false;
        this.lowerLimitLineEnabled = false;
        this.upperLimitLineEnabled = false;
        this.xGridEnabled = false;
        this.yGridEnabled = false;
        this.customLabelsEnabled = false;
        this.labels = "";
        this.description = "";
    }

    public Boolean getLegendEnabled() {
        return this.legendEnabled;
    }

    public void setLegendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
    }

    public Boolean getDescriptionEnabled() {
        return this.descriptionEnabled;
    }

    public void setDescriptionEnabled(Boolean descriptionEnabled) {
        this.descriptionEnabled = descriptionEnabled;
    }

    public Boolean getLeftAxisEnabled() {
        return this.leftAxisEnabled;
    }

    public void setLeftAxisEnabled(Boolean leftAxisEnabled) {
        this.leftAxisEnabled = leftAxisEnabled;
    }

    public Boolean getRightAxisEnabled() {
        return this.rightAxisEnabled;
    }

    public void setRightAxisEnabled(Boolean rightAxisEnabled) {
        this.rightAxisEnabled = rightAxisEnabled;
    }

    public Boolean getTopAxisEnabled() {
        return this.topAxisEnabled;
    }

    public void setTopAxisEnabled(Boolean topAxisEnabled) {
        this.topAxisEnabled = topAxisEnabled;
    }

    public Boolean getBottomAxisEnabled() {
        return this.bottomAxisEnabled;
    }

    public void setBottomAxisEnabled(Boolean bottomAxisEnabled) {
        this.bottomAxisEnabled = bottomAxisEnabled;
    }

    public Boolean getMarkerEnabled() {
        return this.markerEnabled;
    }

    public void setMarkerEnabled(Boolean markerEnabled) {
        this.markerEnabled = markerEnabled;
    }

    public Boolean getLowerLimitLineEnabled() {
        return this.lowerLimitLineEnabled;
    }

    public void setLowerLimitLineEnabled(Boolean lowerLimitLineEnabled) {
        this.lowerLimitLineEnabled = lowerLimitLineEnabled;
    }

    public Boolean getUpperLimitLineEnabled() {
        return this.upperLimitLineEnabled;
    }

    public void setUpperLimitLineEnabled(Boolean upperLimitLineEnabled) {
        this.upperLimitLineEnabled = upperLimitLineEnabled;
    }

    public Boolean getxGridEnabled() {
        return this.xGridEnabled;
    }

    public void setxGridEnabled(Boolean xGridEnabled) {
        this.xGridEnabled = xGridEnabled;
    }

    public Boolean getyGridEnabled() {
        return this.yGridEnabled;
    }

    public void setyGridEnabled(Boolean yGridEnabled) {
        this.yGridEnabled = yGridEnabled;
    }

    public Boolean getCustomLabelsEnabled() {
        return this.customLabelsEnabled;
    }

    public void setCustomLabelsEnabled(Boolean customLabelsEnabled) {
        this.customLabelsEnabled = customLabelsEnabled;
    }

    /**
     * Returns the labels text exactly as stored, which may be "" but is never null unless
     * setLabels was given null.
     */
    public String getLabels() {
        return this.labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Stores the value without trimming, so a single space stays " ".
     */
    public void setDescription(String description) {
        this.description = description;
    }
}

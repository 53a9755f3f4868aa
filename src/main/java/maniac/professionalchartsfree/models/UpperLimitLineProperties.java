/*
 * Holds the upper limit line choices as a Serializable bean: which axis the line applies to, its
 * value and label text, and one colour number. All fields start at false, an empty string or 0, so
 * a fresh instance reads as no axis, no text and no colour.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

/**
 * THIS CLASS IS USED TO ENCAPSULATE THE PROPERTIES REQUIRED
 * TO CONFIGURE THE UPPER LIMIT LINE
 * ON THE CHART
 */

public class UpperLimitLineProperties implements Serializable {
    /**
     * Boxed Booleans start as false; setting one to null makes the unboxing in
     * loadUpperLimitLineConfigurations throw.
     */
    private Boolean upperLimitLinexAxisEnabled=false, upperLimitLineyAxisEnabled=false;
    private String value="", label="";
    /**
     * Holds a swatch colour when filled by configureUpperLimitLineChecks, where 0 means no swatch.
     * It holds a slider item position when filled by saveUpperLimitLineConfigurations.
     */
    private int slectedColor = 0;


    public Boolean getUpperLimitLinexAxisEnabled() {
        return upperLimitLinexAxisEnabled;
    }

    public void setUpperLimitLinexAxisEnabled(Boolean upperLimitLinexAxisEnabled) {
        this.upperLimitLinexAxisEnabled = upperLimitLinexAxisEnabled;
    }

    public Boolean getUpperLimitLineyAxisEnabled() {
        return upperLimitLineyAxisEnabled;
    }

    public void setUpperLimitLineyAxisEnabled(Boolean upperLimitLineyAxisEnabled) {
        this.upperLimitLineyAxisEnabled = upperLimitLineyAxisEnabled;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSlectedColor() {
        return slectedColor;
    }

    public void setSlectedColor(int slectedColor) {
        this.slectedColor = slectedColor;
    }
}

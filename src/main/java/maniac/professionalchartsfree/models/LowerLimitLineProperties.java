/*
 * Serializable holder for one lower limit line's settings: x and y axis flags, its value and label
 * as text, and a colour int.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

public class LowerLimitLineProperties implements Serializable {

    /**
     * Boxed flags start false; setters accept null, but loadLowerLimitLineConfigurations unboxes
     * them in if tests, so null there throws.
     */
    private Boolean lowerLimitLinexAxisEnabled = false, lowerLimitLineyAxisEnabled = false;
    private String value = "", label = "";
    /**
     * Starts at 0. configureLowerLimitLineChecks stores a colour here, 0 when no swatch is
     * selected, while saveLowerLimitLineConfigurations stores a slider item index.
     */
    private int slectedColor;

    public Boolean getLowerLimitLinexAxisEnabled() {
        return lowerLimitLinexAxisEnabled;
    }

    public void setLowerLimitLinexAxisEnabled(Boolean lowerLimitLinexAxisEnabled) {
        this.lowerLimitLinexAxisEnabled = lowerLimitLinexAxisEnabled;
    }

    public Boolean getLowerLimitLineyAxisEnabled() {
        return lowerLimitLineyAxisEnabled;
    }

    public void setLowerLimitLineyAxisEnabled(Boolean lowerLimitLineyAxisEnabled) {
        this.lowerLimitLineyAxisEnabled = lowerLimitLineyAxisEnabled;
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

// Stand-in for the chart library's Legend: stores its settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float stackSpace;

    public void setStackSpace(float space) {
        this.stackSpace = space;
    }
}

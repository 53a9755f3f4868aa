// Stand-in for the chart library's YAxis: a value axis; AxisDependency names the left or right one.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}

// Stand-in for the chart library's ColorTemplate: a palette of distinct opaque colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(211, 47, 47), Color.rgb(25, 118, 210), Color.rgb(56, 142, 60),
            Color.rgb(251, 192, 45), Color.rgb(123, 31, 162)
    };
}

// Stand-in for the chart library's Highlight: only a parameter type here.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

/*
 * Builds a sample chart for each MPAndroidChart chart type and provides the form helpers used by
 * the chart editors. Each demo method looks up colours by name through getColor, adds lines from
 * lowerLimitLine and upperLimitLine, and attaches a marker from markerView, then hands its data to
 * the chart. Other methods parse comma separated input into values and labels. A further group
 * locks editor controls behind prompts that open the add-on screen. The load…Defaults methods copy
 * saved flags and texts from a SharedPreference instance, one per Utilities object, into each
 * settings section's checkboxes and fields.
 */
package maniac.professionalchartsfree.utilities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.activities.ManageAddonsActivity;

/**
 * Its only state is the colour fields, the value text size and a preference reader. One instance
 * can therefore build several charts, and every demo reads defaultValueTextSize at the moment it
 * is called.
 */
public class Utilities {

    /**
     * The palette is read only through getColor, so changing an RGB triple here recolours every
     * demo that asks for that name.
     */
    private int primary = Color.rgb(48, 63, 159);
    private int primaryDark = Color.rgb(63, 81, 181);
    private int sliderDefault = Color.rgb(244, 67, 54);
    private int defaultOrange = Color.rgb(241, 101, 34);
    private int defaultBlue = Color.rgb(70, 130, 180);
    private int defaultYellow = Color.rgb(254, 164, 0);
    private int defaultGreen = Color.rgb(34, 139, 34);
    /**
     * Value label size for most demo datasets, read when each demo builds its sets. lineDemoGraph
     * uses a fixed 12f, and the combined-chart helpers lineData and barData use a fixed 10f
     * instead.
     */
    private  int defaultValueTextSize = 12;
    private int size = 0;

    /**
     * Reader for stored editor settings. Every load method below queries it by string key, so
     * those keys must match the ones used when the settings were saved.
     */
    private SharedPreference sharedPreference = new SharedPreference();

//    Determines graphics for Line Demo
    public void lineDemoGraph(Context context, ArrayList<Entry> values, LineDataSet set1, LineChart chart)
    {
        // Twelve points at x 0 to 11. Because the x values are consecutive whole numbers, the
        // label count and granularity set below produce one label per point.
        values = new ArrayList<>();
        values.add(new Entry(0, 1f));
        values.add(new Entry(1, 2f));
        values.add(new Entry(2, 3f));
        values.add(new Entry(3, 4f));
        values.add(new Entry(4, 2f));
        values.add(new Entry(5, 3f));
        values.add(new Entry(6, 1f));
        values.add(new Entry(7, 5f));
        values.add(new Entry(8, 7f));
        values.add(new Entry(9, 6f));
        values.add(new Entry(10, 4f));
        values.add(new Entry(11, 5f));

        // Java passes references by value, so assigning new objects to values and set1 here
        // replaces only the local copies; the caller's variables still hold what they held before
        // the call.
        set1 = new LineDataSet(values, "Oil Price");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(true);
        set1.setLineWidth(2f);
        // Colours are looked up by name through getColor; a misspelt name quietly returns
        // primaryDark instead of failing.
        set1.setColor(getColor("defaultBlue"));
        set1.setCircleColor(getColor("defaultOrange"));
        set1.setCircleRadius(6f);
        set1.setCircleHoleRadius(3f);
        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(Color.RED);
        set1.setValueTextSize(12f);
        set1.setValueTextColor(getColor("primaryDark"));

        LineData data = new LineData(set1);
        chart.getDescription().setText("Price in last 12 days");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        // markerView creates a new marker on each call, so no two charts share one marker view.
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Lower Limit", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Upper Limit", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        // BOTH_SIDED draws the x-axis labels along both the top and the bottom edge.
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Values grow upward from the axis over 1000 ms when the chart first draws.
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        // Requests one label per entry, 12 here. Granularity 1 keeps the label steps at whole
        // units, so a fractional x label never appears when the chart is narrow or zoomed.
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
    }

    //    BAR DEMO DEFAULTS
    public void barDemoGraph(Context context, ArrayList<BarEntry> values, BarDataSet set1,
                             ArrayList<String> xAxisValues, BarChart chart){
        // Six bars at x 0 to 5 line up with the six month names from getXAxisValues, so x 0 reads
        // JAN. A seventh bar would get an empty label, because IndexAxisValueFormatter has nothing
        // at that index.
        values = new ArrayList<>();
        values.add(new BarEntry(0, 1f));
        values.add(new BarEntry(1, 2f));
        values.add(new BarEntry(2, 4f));
        values.add(new BarEntry(3, 6f));
        values.add(new BarEntry(4, 5f));
        values.add(new BarEntry(5, 7f));

        set1 = new BarDataSet(values, "Contracts");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getColor("defaultYellow"));
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.RED);
        set1.setValueTextSize(defaultValueTextSize);
        set1.setValueTextColor(getColor("primaryDark"));

        BarData data = new BarData(set1);
        chart.getDescription().setText("No. of Contracts signed in 6 months");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Minimum", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Target", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        // Pins the axis at 0 so bars rise from a true baseline. Otherwise the axis would start
        // just under the smallest value, which is 1 here.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
    }

    //    PIE DEFAULTS
    public void pieDemoGraph(ArrayList<PieEntry> values, PieDataSet set1, PieChart chart){
        // Each slice's size is its share of the total. The values 20, 40, 10 and 10 sum to 80, so
        // BBD fills half the circle (180 degrees) and MTM and MLP an eighth each.
        values = new ArrayList<>();
        values.add(new PieEntry(20, "MNC"));
        values.add(new PieEntry(40, "BBD"));
        values.add(new PieEntry(10, "MTM"));
        values.add(new PieEntry(10, "MLP"));

        set1 = new PieDataSet(values, "Party Colors");
        // COLORFUL_COLORS assigns colours to slices in list order and starts over from the first
        // colour if there are more slices than colours.
        set1.setColors(ColorTemplate.COLORFUL_COLORS);
        set1.setHighlightEnabled(true);
        set1.setValueTextSize(defaultValueTextSize);
        // White value text is drawn on the coloured slices. Percent mode is never switched on, so
        // the raw numbers 20, 40, 10 and 10 are shown rather than percentages.
        set1.setValueTextColor(Color.WHITE);

        PieData data = new PieData(set1);
        chart.getDescription().setText("Win percentage of each party");
        chart.getDescription().setTextSize(12f);
        chart.setDrawCenterText(true);
        chart.setCenterText("Elections 2017");
        chart.setCenterTextSize(22f);
        chart.setCenterTextColor(getColor("primaryDark"));
        chart.setEntryLabelTextSize(defaultValueTextSize);
        chart.animateY(1000);
        chart.setData(data);
    }

    //    BUBBLE DEFAULTS
    public void bubbleDemoGraph(Context context, ArrayList<BubbleEntry> values, BubbleDataSet set1,
                                BubbleChart chart) {
        // BubbleEntry takes x, y and size. x steps by 3 from 1 to 16, and the size grows from 1 to
        // 6 along the list.
        values = new ArrayList<>();
        values.add(new BubbleEntry(1, 3f, 1f));
        values.add(new BubbleEntry(4, 4f, 2f));
        values.add(new BubbleEntry(7, 1f, 3f));
        values.add(new BubbleEntry(10, 2f, 4f));
        values.add(new BubbleEntry(13, 5f, 5f));
        values.add(new BubbleEntry(16, 6f, 6f));

        set1 = new BubbleDataSet(values, "Magnitudes");
        set1.setColors(ColorTemplate.COLORFUL_COLORS);
        set1.setHighlightEnabled(true);
        set1.setHighlightCircleWidth(5f);
        set1.setHighLightColor(Color.RED);
        set1.setDrawValues(true);
        set1.setValueTextSize(defaultValueTextSize);
        set1.setValueTextColor(Color.WHITE);
        // With normalization off, each entry's size is used directly as the scale for its bubble
        // instead of being measured against the largest bubble in the set.
        set1.setNormalizeSizeEnabled(false);
        set1.setValueFormatter(new MyValueFormatter("xAxis", set1));

        BubbleData data = new BubbleData(set1);
        chart.getDescription().setText("Magnitude wise earthquake data");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Normal", 4, 12, getColor("defaultBlue"),
                getColor("defaultBlue"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Very Risky", 6, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        // Pads the x range by one unit on each side, giving 0 to 17 for data at x 1 to 16, so the
        // outermost bubbles are not cut off at the chart edge.
        chart.getXAxis().setAxisMinimum(set1.getXMin() - 1.0f);
        chart.getXAxis().setAxisMaximum(set1.getXMax() + 1.0f);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
    }

    //    RADAR DEFAULTS
    public void radarDemoGraph(Context context, RadarChart chart) {
        // Six values become six spokes in list order. The x-axis formatter below names spoke i
        // after month i, so the entry count and the six labels must stay equal.
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        entries1.add(new RadarEntry(3f));
        entries1.add(new RadarEntry(2f));
        entries1.add(new RadarEntry(5f));
        entries1.add(new RadarEntry(1f));
        entries1.add(new RadarEntry(4f));
        entries1.add(new RadarEntry(6f));

        RadarDataSet set1 = new RadarDataSet(entries1, "Food");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(true);
        set1.setColor(getColor("defaultBlue"));
        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(Color.RED);
        set1.setValueTextSize(defaultValueTextSize);
        set1.setValueTextColor(getColor("primaryDark"));
        // Fills the web area in the same blue as the outline, so the filled shape matches its
        // border.
        set1.setDrawFilled(true);
        set1.setFillColor(getColor("defaultBlue"));

        RadarData data = new RadarData(set1);
        chart.getDescription().setText("Fast Food Consumption in tons");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));
        // The outer and inner web lines are both set 2 wide, so every ring and spoke is drawn at
        // the same weight.
        chart.setDrawWeb(true);
        chart.setWebLineWidth(2f);
        chart.setWebLineWidthInner(2f);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.animateY(1000);
        chart.setData(data);
    }

    //    STACKED BAR DEFULTS
    public void stackedBarDemoGraph(Context context, BarChart chart){
        ArrayList<BarEntry> values = new ArrayList<>();
        // A BarEntry built from a float array becomes one stacked bar. {2, 4} draws 2 at the
        // bottom and 4 on top, for a total height of 6; the tallest bar, at x 4, reaches 3 + 8 =
        // 11.
        values.add(new BarEntry(0, new float[]{2f,4f}));
        values.add(new BarEntry(1, new float[]{3f, 7f}));
        values.add(new BarEntry(2, new float[]{1f,4f}));
        values.add(new BarEntry(3, new float[]{4f, 6f}));
        values.add(new BarEntry(4, new float[]{3f,8f}));
        values.add(new BarEntry(5, new float[]{1f, 5f}));

        BarDataSet set1 = new BarDataSet(values, "Stacked Bars");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.RED);
        // One colour per stack segment, in the same bottom-to-top order as each entry's array.
        // getColors builds the two-slot array.
        set1.setColors(getColors(2, getColor("defaultBlue"), getColor("defaultYellow")));
        // These labels pair with the segment colours in the legend, bottom first.
        set1.setStackLabels(new String[]{"Bottom", "Top"});

        BarData data = new BarData(set1);
        // Set on the BarData rather than the set, so it applies to every dataset the data holds,
        // here just one.
        data.setValueTextSize(defaultValueTextSize);
        data.setValueTextColor(getColor("primaryDark"));
        chart.getDescription().setText("No. of Contracts signed in 6 months");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Minimum", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Target", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));
        // The limit lines are compared against each bar's stacked total, which runs from 5 to 11
        // here, so the axis must start at 0 for those totals to read correctly.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
    }

    //    COMPARISON BAR DEFULTS
    public void barComparisonDemoGraph(Context context, BarChart chart) {
        // Seven month labels, one per group of two bars, shown at group indices 0 to 6 by the
        // formatter set further down.
        final ArrayList<String> xAxisValues = new ArrayList<>();
        xAxisValues.add("Jan");
        xAxisValues.add("Feb");
        xAxisValues.add("Mar");
        xAxisValues.add("Apr");
        xAxisValues.add("May");
        xAxisValues.add("Jun");
        xAxisValues.add("Jul");

        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();

        // Each x position gets one entry in each list, and each pair becomes one group. Both lists
        // therefore keep the same length and order so that groupBars can place them side by side.
        values1.add(new BarEntry(0, 2f));
        values2.add(new BarEntry(0, 3f));

        values1.add(new BarEntry(1, 1f));
        values2.add(new BarEntry(1, 2f));

        values1.add(new BarEntry(2, 3f));
        values2.add(new BarEntry(2, 4f));

        values1.add(new BarEntry(3, 6f));
        values2.add(new BarEntry(3, 5f));

        values1.add(new BarEntry(4, 4f));
        values2.add(new BarEntry(4, 3f));

        values1.add(new BarEntry(5, 2f));
        values2.add(new BarEntry(5, 6f));

        values1.add(new BarEntry(6, 5f));
        values2.add(new BarEntry(6, 7f));

        BarDataSet set1, set2;
        set1 = new BarDataSet(values1, "A");
        set1.setColor(getColor("defaultGreen"));
        set1.setValueTextColor(getColor("primaryDark"));
        set1.setValueTextSize(defaultValueTextSize);

        set2 = new BarDataSet(values2, "B");
        set2.setColor(getColor("defaultOrange"));
        set2.setValueTextColor(getColor("primaryDark"));
        set2.setValueTextSize(defaultValueTextSize);

        BarData data = new BarData(set1, set2);
        // setData comes before the grouping steps because chart.getBarData() reads back whatever
        // data the chart holds, and that data exists only after this call.
        chart.setData(data);
        chart.getDescription().setText("No. of Contracts signed in 6 months");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Minimum", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(6f, "Target", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        // With two datasets these widths add up to exactly 1 per group, which gives each group one
        // x unit and lines the month labels up with the groups.
        float barSpace = 0.05f;
        float groupSpace = 0.4f;
        float barWidth = 0.25f;
        int groupCount = 7;
        // The x position where the first group starts; groupBars lays the groups out to the right
        // from here.
        int startYear = 0;

        chart.getBarData().setBarWidth(barWidth);
        chart.getXAxis().setAxisMinimum(startYear);
        // getGroupWidth and groupBars take the group space first: (0.25 + 0.05) * 2 + 0.4 = 1.0
        // per group, 7 in all.
        float totalGroupWidth = chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount;
        chart.getXAxis().setAxisMaximum(startYear + totalGroupWidth);
        // Moves every bar from its own x into a slot inside its group, so group i spans i to i+1.
        // Changing barWidth, barSpace or groupSpace without keeping the total at 1 shifts the
        // groups away from their labels.
        chart.groupBars(startYear, groupSpace, barSpace);
        chart.animateY(1000);

        chart.getData().setHighlightEnabled(true);
        chart.invalidate();

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Centred labels sit between grid positions, so each month name appears under the middle
        // of the group spanning i to i+1 rather than at its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        // The same maximum as the group width above gives: 7, one unit per month label.
        xAxis.setAxisMaximum(groupCount);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));

        YAxis rightYAxis = chart.getAxisRight();
        // Only the left axis is shown, so both datasets are read against a single scale that
        // starts at 0.
        rightYAxis.setEnabled(false);

        //axis customizing
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setAxisMinimum(0f);

        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        // Requests seven labels, set1's entry count, to match the seven groups and the seven month
        // names.
        chart.getXAxis().setLabelCount(set1.getEntryCount());
    }

    //    Scatter Demo defaults
    public void scatterDemoGraph(Context context, ScatterChart chart){
        ArrayList<Entry> values = new ArrayList<>();
        // Two points share x 5 (y 9 and y 6), so both are drawn on the same vertical line.
        values.add(new Entry(1, 3f));
        values.add(new Entry(2, 5f));
        values.add(new Entry(3, 2f));
        values.add(new Entry(4, 7f));
        values.add(new Entry(5, 9f));
        values.add(new Entry(5, 6f));

        ScatterDataSet set1 = new ScatterDataSet(values, "Distribution Points");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(true);
        set1.setColor(getColor("defaultBlue"));
        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(Color.RED);
        set1.setValueTextSize(defaultValueTextSize);
        set1.setValueTextColor(getColor("primaryDark"));
        set1.setScatterShapeSize(35f);

        ScatterData data = new ScatterData(set1);
        chart.getDescription().setText("Distribution of products against quantity");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Lower Limit", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Upper Limit", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
    }

    //    Comparison Line Defaults
    public void lineComparisonDemoGraph(Context context, LineChart chart) {
        //-----------------------------LINE1------------------------------------------
        ArrayList<Entry> values = new ArrayList<>();
        // Same twelve points as lineDemoGraph, so both line demos draw an identical first line.
        values.add(new Entry(0, 1f));
        values.add(new Entry(1, 2f));
        values.add(new Entry(2, 3f));
        values.add(new Entry(3, 4f));
        values.add(new Entry(4, 2f));
        values.add(new Entry(5, 3f));
        values.add(new Entry(6, 1f));
        values.add(new Entry(7, 5f));
        values.add(new Entry(8, 7f));
        values.add(new Entry(9, 6f));
        values.add(new Entry(10, 4f));
        values.add(new Entry(11, 5f));

        LineDataSet set1 = new LineDataSet(values, "Line1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColors(new int[]{getColor("defaultGreen")});
        set1.setLineWidth(3f);
        set1.setHighlightEnabled(true);
        set1.setCircleColor(getColor("defaultOrange"));
        set1.setCircleRadius(6f);
        set1.setCircleHoleRadius(3f);
        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(Color.RED);
        set1.setValueTextSize(defaultValueTextSize);
        set1.setValueTextColor(getColor("primaryDark"));
        // Cubic Bezier mode draws smooth curves through the points instead of straight segments;
        // both lines use it.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        //-----------------------------LINE2------------------------------------------
        values = new ArrayList<>();
        // The second line uses the same x 0 to 11, so at each x the two values can be compared
        // directly.
        values.add(new Entry(0, 2f));
        values.add(new Entry(1, 3f));
        values.add(new Entry(2, 5f));
        values.add(new Entry(3, 4f));
        values.add(new Entry(4, 6f));
        values.add(new Entry(5, 5f));
        values.add(new Entry(6, 3f));
        values.add(new Entry(7, 2f));
        values.add(new Entry(8, 4f));
        values.add(new Entry(9, 6f));
        values.add(new Entry(10, 7f));
        values.add(new Entry(11, 5f));

        LineDataSet set2 = new LineDataSet(values, "Line2");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColors(new int[]{getColor("defaultOrange")});
        set2.setLineWidth(3f);
        set2.setHighlightEnabled(true);
        set2.setCircleColor(getColor("defaultGreen"));
        set2.setCircleRadius(6f);
        set2.setCircleHoleRadius(3f);
        set2.setDrawHighlightIndicators(true);
        set2.setHighLightColor(Color.RED);
        set2.setValueTextSize(defaultValueTextSize);
        set2.setValueTextColor(getColor("primaryDark"));
        // Dashes of length 8 with gaps of 16, the pattern shifted by 4. This sets the second line
        // apart from the solid first one, since both share the same mode and width.
        set2.enableDashedLine(8f, 16f, 4f);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(set1);
        lineDataSets.add(set2);

        LineData data = new LineData(lineDataSets);

        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Lower Limit", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(6f, "Upper Limit", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        chart.animateY(1000);

        chart.getDescription().setText("Price comparison in last 12 days");
        Legend legend = chart.getLegend();
        legend.setStackSpace(5f);
        legend.setTextColor(Color.BLACK);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Labels are placed on the ticks, unlike the grouped bar demo, because here each x is a
        // single point rather than a group span.
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        //axis customizing
        YAxis leftYAxis = chart.getAxisLeft();
        YAxis rightYAxis = chart.getAxisRight();
        leftYAxis.setTextColor(Color.BLACK);
        rightYAxis.setTextColor(Color.BLACK);

        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        // Uses set2's entry count of 12, the same as set1's, since both lines cover x 0 to 11.
        chart.getXAxis().setLabelCount(set2.getEntryCount());
        chart.setData(data);
    }

    //    Combined DEFAULTS
    public void lineBarDemoGraph(Context context, CombinedChart chart, Boolean darkIcons) {

        // Bars and line are built separately and combined. The bars are tied to the right axis and
        // the line to the left, so each is scaled on its own axis.
        CombinedData data = new CombinedData();
        data.setData(barData(darkIcons));
        data.setData(lineData(darkIcons));
        chart.setData(data);
        // Clears the description; only the light branch below sets a text again.
        chart.getDescription().setText("");
        Legend legend = chart.getLegend();
        legend.setStackSpace(5f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        // Each barData(darkIcons) call builds a fresh BarData just to read its x range. Data at x
        // 0 to 5 gives an axis from -1 to 6, leaving room for the 0.9-wide bars at each end.
        xAxis.setAxisMaximum(barData(darkIcons).getXMax() + 1f);
        xAxis.setAxisMinimum(barData(darkIcons).getXMin() - 1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));

        //axis customizing
        YAxis leftYAxis = chart.getAxisLeft();
        YAxis rightYAxis = chart.getAxisRight();

        // Dark mode only turns the legend and axis text white and starts the animation. The
        // description, marker and limit lines of the light branch are skipped.
        if(darkIcons){
            legend.setTextColor(Color.WHITE);
            xAxis.setTextColor(Color.WHITE);
            leftYAxis.setTextColor(Color.WHITE);
            rightYAxis.setTextColor(Color.WHITE);
            chart.animateY(1000);
        }
        else{
            chart.animateY(1000);
            legend.setTextColor(Color.BLACK);
            xAxis.setTextColor(Color.BLACK);
            leftYAxis.setTextColor(Color.BLACK);
            rightYAxis.setTextColor(Color.BLACK);

            chart.getDescription().setText("Last 6 Months Data");
            chart.getDescription().setTextSize(12f);
            chart.setDrawMarkers(true);
            chart.setMarker(markerView(context));

            // add a lower limit line to YAxis
            LimitLine lowerLimit = lowerLimitLine(2f, "Lower Limit", 2, 12, getColor("defaultOrange"),
                    getColor("defaultOrange"));
            chart.getAxisLeft().addLimitLine(lowerLimit);

            // add a upper limit line to YAxis
            LimitLine upperLimit = upperLimitLine(5f, "Upper Limit", 2, 12, getColor("defaultGreen"),
                    getColor("defaultGreen"));
            chart.getAxisLeft().addLimitLine(upperLimit);

            chart.getXAxis().setGranularityEnabled(true);
            chart.getXAxis().setGranularity(1f);
            // data.getEntryCount() counts the entries of both child datasets, 6 bars plus 6 line
            // points, so 12 labels are requested.
            chart.getXAxis().setLabelCount(data.getEntryCount());
        }
    }

    //    CANDLE DEFAULTS
    public void candleStickDemoGraph(Context context, CandleStickChart chart) {
        ArrayList<CandleEntry> values = new ArrayList<>();
        // CandleEntry takes x, shadow high, shadow low, open and close. The first candle opens at
        // 2.70 and closes at 4.13, so it counts as increasing and is drawn green; the second goes
        // from 3.35 to 2.00, so it is decreasing and drawn yellow.
        values.add(new CandleEntry(1, 4.62f, 2.02f, 2.70f, 4.13f));
        values.add(new CandleEntry(2, 5.50f, 1.50f, 3.35f, 2.000f));
        values.add(new CandleEntry(3, 5.25f, 3.02f, 3.50f, 4.500f));
        values.add(new CandleEntry(4, 5.00f, 1.00f, 4.00f, 1.50f));
        values.add(new CandleEntry(5, 4.00f, 0.50f, 1.00f, 2.00f));
        values.add(new CandleEntry(6, 6.00f, 2.00f, 4.40f, 3.00f));
        values.add(new CandleEntry(7, 5.00f, 2.00f, 2.70f, 4.00f));
        values.add(new CandleEntry(8, 5.25f, 1.00f, 3.50f, 2.50f));

        CandleDataSet set1 = new CandleDataSet(values, "Candles");
        set1.setShadowColor(getColor("primary"));
        set1.setDecreasingColor(getColor("defaultYellow"));
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(getColor("defaultGreen"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        // Neutral colour applies only when open equals close, and none of the eight entries here
        // meet that.
        set1.setNeutralColor(Color.BLUE);

        CandleData data = new CandleData(set1);
        data.setValueTextColor(getColor("primaryDark"));
        // The size is set on set1 after the CandleData wraps it and still takes effect, because
        // the data holds that same set object.
        set1.setValueTextSize(defaultValueTextSize);
        chart.getDescription().setText("Change in Price/hr");
        chart.getDescription().setTextSize(12f);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView(context));

        // add a lower limit line to YAxis
        LimitLine lowerLimit = lowerLimitLine(2f, "Lower Limit", 2, 12, getColor("defaultOrange"),
                getColor("defaultOrange"));
        chart.getAxisLeft().addLimitLine(lowerLimit);

        // add a upper limit line to YAxis
        LimitLine upperLimit = upperLimitLine(5f, "Upper Limit", 2, 12, getColor("defaultGreen"),
                getColor("defaultGreen"));
        chart.getAxisLeft().addLimitLine(upperLimit);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.animateY(1000);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelCount(set1.getEntryCount());
        chart.setData(data);
        // Forces a redraw so the new data appears even if the chart had already been laid out.
        chart.invalidate();
    }

    //    DEFAULT X-AXIS VALUES
    private ArrayList<String> getXAxisValues() {
        // Built fresh on each call. Index i labels x = i, so JAN sits at x 0 and JUN at x 5, and
        // any x outside 0 to 5 gets no label from IndexAxisValueFormatter.
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("JAN");
        xAxis.add("FEB");
        xAxis.add("MAR");
        xAxis.add("APR");
        xAxis.add("MAY");
        xAxis.add("JUN");
        return xAxis;
    }

    //    LINE DEFAULTS
    private LineData lineData(Boolean darkIcons) {

        // Base value for the offsets below, giving y values 4, 5, 2, 3, 1 and 2 at x 0 to 5.
        final int r = 4;

        //-----------------------------LINE------------------------------------------
        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(0, r));
        values.add(new Entry(1, r + 1));
        values.add(new Entry(2, r - 2));
        values.add(new Entry(3, r - 1));
        values.add(new Entry(4, r - 3));
        values.add(new Entry(5, r - 2));

        LineDataSet set = new LineDataSet(values, "Line");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(2f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setHighlightEnabled(true);
        set.setDrawHighlightIndicators(true);
        set.setHighLightColor(Color.RED);
        set.setValueTextSize(10f);
        set.setCircleRadius(6f);
        set.setCircleHoleRadius(3f);

        LineData data = new LineData(set);
        // Colours are set after the set is wrapped in LineData and still show, since the data
        // keeps the same object. Dark mode uses a cyan line with white values; light mode uses
        // dark grey with black values.
        if(darkIcons){
            set.setColors(new int[]{Color.CYAN});
            set.setValueTextColor(Color.WHITE);
            set.setCircleColorHole(Color.CYAN);
            set.setCircleColor(Color.BLACK);
        }
        else{
            set.setColors(new int[]{Color.DKGRAY});
            set.setValueTextColor(Color.BLACK);
            set.setCircleColorHole(Color.DKGRAY);
            set.setCircleColor(Color.CYAN);
        }
        return data;
    }

    //    BAR DEFAULT
    private BarData barData(Boolean darkIcons) {
        //-----------------------------BAR------------------------------------------
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, 1f));
        entries.add(new BarEntry(1, 2f));
        entries.add(new BarEntry(2, 3f));
        entries.add(new BarEntry(3, 4f));
        entries.add(new BarEntry(4, 3f));
        entries.add(new BarEntry(5, 6f));
        BarDataSet set1= new BarDataSet(entries, "Bars");
        // Tied to the right axis, so the bar range 1 to 6 is scaled independently of the line's
        // range 1 to 5 on the left axis.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColors(ColorTemplate.COLORFUL_COLORS);
        set1.setValueTextSize(10f);
        BarData data = new BarData(set1);
        // Each bar takes 0.9 of an x unit, leaving a gap of 0.1 between neighbouring bars.
        data.setBarWidth(0.9f);
        if(darkIcons){
            set1.setValueTextColor(Color.WHITE);
        }
        else{
            set1.setValueTextColor(Color.BLACK);
        }
        return data;
    }

    //    multi color bars
    public int[]  getColors(int numberOfColors, int color1, int color2){
        // numberOfColors must be at least 2, because slots 0 and 1 are always written. With 0 or 1
        // the write throws ArrayIndexOutOfBoundsException, a negative count throws
        // NegativeArraySizeException, and any slot past 1 stays 0, which is transparent.
        int[] result=new int[numberOfColors];
        result[0] = color1;
        result[1] = color2;
        return result;
    }

//    get colors by calling method by string
    public int getColor(String color){
        // Matching is exact and case sensitive, so "Primary" or any unknown name falls back to
        // primaryDark. A null argument throws NullPointerException from the string switch.
        switch (color){
            case "primary": return primary;
            case "primaryDark": return primaryDark;

            case "defaultOrange": return defaultOrange;

            case "defaultBlue": return defaultBlue;

            case "defaultYellow": return defaultYellow;

            case "defaultGreen": return defaultGreen;

            case "sliderDefault": return sliderDefault;

            default: return primaryDark;
        }
    }

    //    Parse comma separated values of EntriesView
    public float[] getEntries(Context context, EditText entriesView){
        // Splits on every comma. For example, "1, 2.5,x" gives "1", " 2.5" and "x"; parseFloat
        // ignores the spaces, so the result is {1.0, 2.5, 0.0}. split drops trailing empty pieces,
        // so "1,2," gives two values, while an empty field gives one empty piece and a single 0.
        String[] values = entriesView.getText().toString().split(",");
        float[] entries = new float[values.length];
        for(int i= 0; i < values.length; i++){
            try {
                // A failed parse leaves the slot at its default 0 and toasts the exception
                // message. The loop carries on, so the array keeps its full length and one toast
                // appears for each bad value.
                entries[i] = Float.parseFloat(values[i]);
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return entries;
    }

    //    Split comma separated values of LabelsView
    public String[] getLabelEntries(EditText labelsView){
        // Uses the same split as getEntries but without parsing. "a,,b" gives three labels with an
        // empty middle one, spaces are kept as typed, and trailing empty labels are dropped.
        String[] values = labelsView.getText().toString().split(",");
        String[] entries = new String[values.length];
        for(int i= 0; i < values.length; i++){
            entries[i] = values[i];
        }
        return entries;
    }

//    Alert Dialog for OK
    public void showAlert(Context context, String message) {
        // With no context there is nothing to build the dialog from, so the call returns silently.
        if (context == null)
            return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message);
        // The only button simply dismisses the dialog; no result is reported back to the caller.
        alertDialog.setPositiveButton("OK", (dialog, which) -> {
            dialog.cancel();
        });
        alertDialog.create().show();
    }

//    LOWER LIMIT LINE STYLE
    public LimitLine lowerLimitLine(float value, String label, int width, int fontSize,
                                    int lineColor, int textColor){
        // The line is enabled explicitly. The int width and font size are widened to the float
        // setters. upperLimitLine runs the same steps, so which line counts as "lower" depends
        // only on the value the caller passes.
        LimitLine lowerLimit = new LimitLine(value, label);
        lowerLimit.setEnabled(true);
        lowerLimit.setLineWidth(width);
        lowerLimit.setTextSize(fontSize);
        lowerLimit.setLineColor(lineColor);
        lowerLimit.setTextColor(textColor);

        return lowerLimit;
    }

    //    UPPER LIMIT LINE STYLE
    public LimitLine upperLimitLine(float value, String label, int width, int fontSize,
                                    int lineColor, int textColor){
        // Same steps as lowerLimitLine; the demos pass the higher value here.
        LimitLine upperLimit = new LimitLine(value, label);
        upperLimit.setEnabled(true);
        upperLimit.setLineWidth(width);
        upperLimit.setTextSize(fontSize);
        upperLimit.setLineColor(lineColor);
        upperLimit.setTextColor(textColor);

        return upperLimit;
    }

//    MARKER VIEW
    public CustomMarkerView markerView(Context context){
        CustomMarkerView customMarkerView = new CustomMarkerView(context, R.layout.custom_marker, 16, Color.WHITE);
        // Shifts the marker left by half its width and up by its full height plus 25 px, so it
        // sits centred above the touched point. The width and height are whatever the view reports
        // when this line runs.
        customMarkerView.setOffset(-customMarkerView.getWidth()/2, -customMarkerView.getHeight() - 25);

        return customMarkerView;
    }

    // Opens the app's store page
    public void launchMarket(Context context) {
        // The market: scheme with this app's own package name opens its store listing in whichever
        // app handles that scheme. If none is installed, startActivity throws
        // ActivityNotFoundException and an alert is shown instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            showAlert(context, "Unable to load app details page at the moment. Please try again later.");
        }
    }


    //    Prompt to unlock the features add-on
    public void showSnackFeaturesAddOn(FragmentActivity activity, Context context, View view){
        // A long snackbar anchored to the given view. Its UNLOCK action starts
        // ManageAddonsActivity from the given context.
        Snackbar snack = Snackbar.make(view, context.getResources().getString(R.string.features_add_on_message), Snackbar.LENGTH_LONG);
        snack.setAction("UNLOCK", view1 -> {
            Intent intent = new Intent(context, ManageAddonsActivity.class);
            context.startActivity(intent);
        });
        View sbView = snack.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        // Finds the snackbar's own text view by the library's snackbar_text id and makes the
        // message white against the custom background.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setActionTextColor(Color.WHITE);
        snack.show();
    }

    //    Prompt to unlock the load/save add-on
    public void showSnackLoadSaveAddOn(FragmentActivity activity, Context context, View view1){
        // Same styling and UNLOCK action as the features prompt; only the message string differs.
        Snackbar snack = Snackbar.make(view1, context.getResources().getString(R.string.load_save_add_on_message), Snackbar.LENGTH_LONG);
        snack.setAction("UNLOCK", view -> {
            Intent intent = new Intent(context, ManageAddonsActivity.class);
            context.startActivity(intent);
        });
        View sbView = snack.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setActionTextColor(Color.WHITE);
        snack.show();
    }

//    **************************   ADDON FUNCTIONS     *********************************

//    Lock EditText behind the features add-on
    public void getEtAddons(FragmentActivity activity, Context context, View view, EditText editText){
        // Not focusable, so a tap can't start typing, but clicks still reach the listener below.
        // The grey colour marks the field as locked.
        editText.setFocusable(false);
        editText.setTextColor(context.getResources().getColor(R.color.disabled));
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // isActivated is checked on each click, not when the listener is set, so
                // activating the field later stops the prompt. The field still stays unfocusable
                // either way.
                if(!editText.isActivated()){
                    showSnackFeaturesAddOn(activity, context, view);
                }
            }
        });
    }

//    Lock CheckBox behind the features add-on
    public void getCheckAddons(FragmentActivity activity, Context context, View view, CheckBox checkBox){
        // Cleared first so the check in the listener fails until something activates the box.
        checkBox.setActivated(false);
        checkBox.setTextColor(context.getResources().getColor(R.color.disabled));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if(!checkBox.isActivated()){
                    showSnackFeaturesAddOn(activity, context, view);
                    // A CheckBox toggles itself before its click listener runs, so this undoes the
                    // tick the tap just made.
                    checkBox.setChecked(false);
                }
            }
        });
    }

//    Lock Color Picker behind the features add-on
    public void getColorAddons(FragmentActivity activity, Context context, View view, ColorSlider colorSlider, int defaultColor){
        colorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int i, int i1) {
                // Any colour change while the slider is not activated shows the prompt and snaps
                // back to defaultColor, the selection the slider had when the lock was applied.
                if(!colorSlider.isActivated()){
                    showSnackFeaturesAddOn(activity, context, view);
                    colorSlider.setSelection(defaultColor);
                }
            }
        });
    }

//    Lock each section's add-on controls; a slider falls back to the selection it has now
    public void deactivateGeneralAddon(FragmentActivity activity, Context context, View view, EditText labels, CheckBox upperLimitLine,
                                       CheckBox markers, CheckBox xGrid, CheckBox yGrid, CheckBox customLabels){
        lockAddons(activity, context, view, new EditText[]{labels}, new CheckBox[]{upperLimitLine, markers, xGrid, yGrid, customLabels});
    }

    public void deactivateBarAddon(FragmentActivity activity, Context context, View view, EditText valueSize, CheckBox multiColors,
                                   CheckBox insideValues, ColorSlider bar, ColorSlider value){
        lockAddons(activity, context, view, new EditText[]{valueSize}, new CheckBox[]{multiColors, insideValues}, bar, value);
    }

    public void deactivateBubbleAddon(FragmentActivity activity, Context context, View view, EditText valueSize, CheckBox multiColors,
                                      CheckBox valuesYAxis, CheckBox valuesXAxis, ColorSlider bubbles, ColorSlider value){
        lockAddons(activity, context, view, new EditText[]{valueSize}, new CheckBox[]{multiColors, valuesYAxis, valuesXAxis}, bubbles, value);
    }

    /**
     * Locks two size fields, five checkboxes and five colour sliders, each slider falling back to
     * its own current colour.
     */
    public void deactivateCandleStickAddon(FragmentActivity activity, Context context, View view, EditText valueSize, EditText shadowSize,
                                           CheckBox shadowColor, CheckBox increaseFill, CheckBox increaseStroke, CheckBox decreaseFill,
                                           CheckBox decreaseStroke, ColorSlider increase, ColorSlider decrease, ColorSlider neutral,
                                           ColorSlider value, ColorSlider shadow){
        lockAddons(activity, context, view, new EditText[]{valueSize, shadowSize},
                new CheckBox[]{shadowColor, increaseFill, increaseStroke, decreaseFill, decreaseStroke}, increase, decrease, neutral, value, shadow);
    }

    public void deactivateLineAddon(FragmentActivity activity, Context context, View view, EditText valueSize, EditText circleSize,
                                    EditText lineWidth, CheckBox fillColor, CheckBox dashedLine, CheckBox cubic, ColorSlider line,
                                    ColorSlider circle, ColorSlider value){
        lockAddons(activity, context, view, new EditText[]{valueSize, circleSize, lineWidth}, new CheckBox[]{fillColor, dashedLine, cubic},
                line, circle, value);
    }

    public void deactivatePieAddon(FragmentActivity activity, Context context, View view, EditText centerTextSize, EditText labelsSize,
                                   EditText valuesSize, CheckBox centerHole, CheckBox splitSlice, CheckBox centerText, ColorSlider labels,
                                   ColorSlider values, ColorSlider centerTextColor){
        lockAddons(activity, context, view, new EditText[]{centerTextSize, labelsSize, valuesSize},
                new CheckBox[]{centerHole, splitSlice, centerText}, labels, values, centerTextColor);
    }

    public void deactivateRadarAddon(FragmentActivity activity, Context context, View view, EditText lineWidth, EditText innerLineWidth,
                                     EditText valueSize, CheckBox fillColor, ColorSlider radar, ColorSlider web, ColorSlider value){
        lockAddons(activity, context, view, new EditText[]{lineWidth, innerLineWidth, valueSize}, new CheckBox[]{fillColor}, radar, web, value);
    }

    /**
     * Unlike the other sections, the checkboxes come first here and the edit texts after them, so
     * callers must pass the seven shape and option boxes before shapeSize and valueSize.
     */
    public void deactivateScatterAddon(FragmentActivity activity, Context context, View view, CheckBox multiColors, CheckBox circle,
                                       CheckBox square, CheckBox triangle, CheckBox up, CheckBox down, CheckBox cross,
                                       EditText shapeSize, EditText valueSize, ColorSlider shape, ColorSlider value){
        lockAddons(activity, context, view, new EditText[]{shapeSize, valueSize},
                new CheckBox[]{multiColors, circle, square, triangle, up, down, cross}, shape, value);
    }

    /**
     * colorSliders may be empty, as the general section passes none. setOnClickListener replaces
     * any click listener a field or box already had, so locking a control after an editor has
     * attached its own click listener discards that listener.
     */
    private void lockAddons(FragmentActivity activity, Context context, View view, EditText[] editTexts, CheckBox[] checkBoxes,
                            ColorSlider... colorSliders){
        for (EditText editText : editTexts)
            getEtAddons(activity, context, view, editText);
        for (CheckBox checkBox : checkBoxes)
            getCheckAddons(activity, context, view, checkBox);
        for (ColorSlider colorSlider : colorSliders)
            getColorAddons(activity, context, view, colorSlider, colorSlider.getSelectedItem());
    }

//    ******************************** ADDON FUNCTIONS ENDS    *****************************************

//    **************************************** LOAD DEFAULTS *****************************************

//    GENERAL DEFAULTS
    public void loadGeneralDefaults(Context context, CheckBox legendCheckBox, CheckBox descriptionCheckBox,
                                    CheckBox leftAxisCheckBox, CheckBox rightAxisCheckBox, CheckBox topAxisCheckBox,
                                    CheckBox bottomAxisCheckBox, CheckBox markerCheckBox, CheckBox lowerLimitLineCheckBox,
                                    CheckBox upperLimitLineCheckBox, CheckBox xGridCheckBox, CheckBox yGridCheckBox,
                                    CheckBox labelsCheckBox, EditText descriptionET, EditText labelsET){
        // Each box is cleared and then ticked only when its stored flag is true, so it ends up
        // matching the flag either way. If an OnCheckedChangeListener is attached, a box that was
        // already ticked reports two changes, to false and back to true.
        legendCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "legendEnabled"))
        {
            legendCheckBox.setChecked(true);
        }

        descriptionCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "descriptionEnabled"))
        {
            descriptionCheckBox.setChecked(true);
        }

        leftAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "leftAxisEnabled"))
        {
            leftAxisCheckBox.setChecked(true);
        }

        rightAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "rightAxisEnabled"))
        {
            rightAxisCheckBox.setChecked(true);
        }

        topAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "topAxisEnabled"))
        {
            topAxisCheckBox.setChecked(true);
        }

        bottomAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "bottomAxisEnabled"))
        {
            bottomAxisCheckBox.setChecked(true);
        }

        markerCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "markerEnabled"))
        {
            markerCheckBox.setChecked(true);
        }

        lowerLimitLineCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "lowerLimitLineEnabled"))
        {
            lowerLimitLineCheckBox.setChecked(true);
        }

        upperLimitLineCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "upperLimitLineEnabled"))
        {
            upperLimitLineCheckBox.setChecked(true);
        }

        xGridCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "xGridEnabled"))
        {
            xGridCheckBox.setChecked(true);
        }

        yGridCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "yGridEnabled"))
        {
            yGridCheckBox.setChecked(true);
        }

        labelsCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "labelsEnabled"))
        {
            labelsCheckBox.setChecked(true);
        }

        // Texts are copied as returned by getValue, under the keys "description" and "labels".
        descriptionET.setText(sharedPreference.getValue(context, "description"));
        labelsET.setText(sharedPreference.getValue(context, "labels"));

    }

//    Lower Limit Line
    public void loadlowerLimitLineDefaults(Context context, CheckBox limitLineXAxisCheckBox, CheckBox limitLineYAxisCheckBox,
                                           EditText limitLineET, EditText textET, ColorSlider colorSlider){
        limitLineXAxisCheckBox.setChecked(false);
        // The keys use a lowercase x and y ("limitLinexAxisEnabled"), and the saving code must use
        // exactly the same spelling.
        if (sharedPreference.getCheckedStatus(context, "limitLinexAxisEnabled"))
        {
            limitLineXAxisCheckBox.setChecked(true);
        }
        
        limitLineYAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "limitLineyAxisEnabled"))
        {
            limitLineYAxisCheckBox.setChecked(true);
        }

        textET.setText(sharedPreference.getValue(context, "lowerLimitLineLabel"));
        limitLineET.setText(sharedPreference.getValue(context, "lowerLimitLineValue"));

        // The slider selection is restored from an int stored under "limitLineSelectedColor", a
        // key separate from the upper line's "upperLineSelectedColor".
        colorSlider.setSelection(sharedPreference.getIntValue(context, "limitLineSelectedColor"));

    }

    //    Upper Limit Line
    public void loadUpperLimitLineDefaults(Context context, CheckBox limitLineXAxisCheckBox, CheckBox limitLineYAxisCheckBox,
                                           EditText limitLineET, EditText textET, ColorSlider colorSlider){
        limitLineXAxisCheckBox.setChecked(false);
        // Same steps as the lower line, but every key starts with "upper", so the two lines'
        // settings are stored and restored independently.
        if (sharedPreference.getCheckedStatus(context, "upperLimitLinexAxisEnabled"))
        {
            limitLineXAxisCheckBox.setChecked(true);
        }
        
        limitLineYAxisCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "upperLimitLineyAxisEnabled"))
        {
            limitLineYAxisCheckBox.setChecked(true);
        }
        
        textET.setText(sharedPreference.getValue(context, "upperLimitLineLabel"));
        limitLineET.setText(sharedPreference.getValue(context, "upperLimitLineValue"));

        colorSlider.setSelection(sharedPreference.getIntValue(context, "upperLineSelectedColor"));

    }

//    Line Default Settings
    public void loadLineDefaults(Context context, CheckBox lineValuesCheckBox, CheckBox cubicCheckBox,
                                 CheckBox circlesCheckBox, CheckBox circleHolesCheckBox, CheckBox dashedLineCheckBox,
                                 CheckBox fillColorCheckBox){
        // Only checkboxes are restored for the line section; its sizes and colours are not read
        // here.
        lineValuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "lineValuesEnabled"))
        {
            lineValuesCheckBox.setChecked(true);
        }
        
        cubicCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "cubicEnabled"))
        {
            cubicCheckBox.setChecked(true);
        }
        
        circlesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "circlesEnabled"))
        {
            circlesCheckBox.setChecked(true);
        }
        
        circleHolesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "circleHolesEnabled"))
        {
            circleHolesCheckBox.setChecked(true);
        }
        
        dashedLineCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "dashedLineEnabled"))
        {
            dashedLineCheckBox.setChecked(true);
        }

        fillColorCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "fillColorEnabled"))
        {
            fillColorCheckBox.setChecked(true);
        }

    }

//    BAR DEFAULT SETTINGS
    public void loadBarDefaults(Context context, CheckBox barValuesCheckBox, CheckBox multiColorBarCheckBox,
                                CheckBox insideBarValueCheckBox){
        // "multiColorsEnabled" and "insideValuesEnabled" have no bar prefix, unlike the pie,
        // bubble and scatter keys, so any new setting needs a name distinct from these.
        barValuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "barValuesEnabled"))
        {
            barValuesCheckBox.setChecked(true);
        }
        
        multiColorBarCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "multiColorsEnabled"))
        {
            multiColorBarCheckBox.setChecked(true);
        }
        
        insideBarValueCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "insideValuesEnabled"))
        {
            insideBarValueCheckBox.setChecked(true);
        }

    }

//    PIE DEFAULT SETTINGS
    public void loadPieDefaults(Context context, CheckBox centerHoleCheckBox, CheckBox centerTextCheckBox,
                                CheckBox splitSliceCheckBox, CheckBox valuesCheckBox){
        // Every key here starts with "pie", which keeps these flags apart from the same-named
        // options in other sections.
        centerHoleCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "pieCenterHoleEnabled"))
        {
            centerHoleCheckBox.setChecked(true);
        }

        centerTextCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "pieCenterTextEnabled"))
        {
            centerTextCheckBox.setChecked(true);
        }

        splitSliceCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "pieSplitSliceEnabled"))
        {
            splitSliceCheckBox.setChecked(true);
        }

        valuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "pieValuesEnabled"))
        {
            valuesCheckBox.setChecked(true);
        }

    }

//    BUBBLE DEFAULT SETTINGS
    public void loadBubbleDefaults(Context context, CheckBox bubbleValuesCheckBox, CheckBox bubbleNormalizeCheckBox,
                                   CheckBox multiColorsCheckBox){
        bubbleValuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "bubbleValuesEnabled"))
        {
            bubbleValuesCheckBox.setChecked(true);
        }

        bubbleNormalizeCheckBox.setChecked(false);
        // This key starts with "bubbles" (plural), while the values key starts with "bubble", so
        // each must be written with exactly that spelling.
        if (sharedPreference.getCheckedStatus(context, "bubblesNormalizedEnabled"))
        {
            bubbleNormalizeCheckBox.setChecked(true);
        }

        multiColorsCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "bubblesMultiColorsEnabled"))
        {
            multiColorsCheckBox.setChecked(true);
        }

    }

    //    SCATTER DEFAULT SETTINGS
    public void loadScatterDefaults(Context context, CheckBox circleCheckBox, CheckBox squareCheckBox,
                                    CheckBox triangleCheckBox, CheckBox crossCheckBox, CheckBox upCheckBox,
                                    CheckBox downCheckBox, CheckBox valuesCheckBox, CheckBox colorsCheckBox){
        // Each of the eight boxes is restored from its own flag, and nothing here stops several
        // shape boxes from ending up ticked at once.
        circleCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterCircleEnabled"))
        {
            circleCheckBox.setChecked(true);
        }

        squareCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterSquareEnabled"))
        {
            squareCheckBox.setChecked(true);
        }

        triangleCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterTriangleEnabled"))
        {
            triangleCheckBox.setChecked(true);
        }
        crossCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterCrossEnabled"))
        {
            crossCheckBox.setChecked(true);
        }
        upCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterUpEnabled"))
        {
            upCheckBox.setChecked(true);
        }
        downCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterDownEnabled"))
        {
            downCheckBox.setChecked(true);
        }
        valuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterValuesEnabled"))
        {
            valuesCheckBox.setChecked(true);
        }
        colorsCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "scatterMultiColorsEnabled"))
        {
            colorsCheckBox.setChecked(true);
        }

    }

//    RADAR DEFAULT SETTINGS
    public void loadRadarDefaults(Context context, CheckBox fillColorCheckBox, CheckBox valuesCheckBox, CheckBox webCheckBox){
        // Restores the fill, values and web flags from their "radar"-prefixed keys.
        fillColorCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "radarFillColorEnabled"))
        {
            fillColorCheckBox.setChecked(true);
        }
        
        valuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "radarValuesEnabled"))
        {
            valuesCheckBox.setChecked(true);
        }
        
        webCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "radarWebEnabled"))
        {
            webCheckBox.setChecked(true);
        }

    }

    //    CANDLE DEFAULT SETTINGS
    public void loadCandleDefaults(Context context, CheckBox valuesCheckBox, CheckBox candleShadowCheckBox, CheckBox increaseFillCheckBox,
                                   CheckBox increaseStrokeCheckBox, CheckBox decreaseFillCheckBox, CheckBox decreaseStrokeCheckBox){
        // Restores six candle flags, including separate fill and stroke options for increasing and
        // decreasing candles.
        valuesCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "candleValuesEnabled"))
        {
            valuesCheckBox.setChecked(true);
        }

        candleShadowCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "candleShadowColorEnabled"))
        {
            candleShadowCheckBox.setChecked(true);
        }

        increaseFillCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "increaseFillEnabled"))
        {
            increaseFillCheckBox.setChecked(true);
        }

        increaseStrokeCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "increaseStrokeEnabled"))
        {
            increaseStrokeCheckBox.setChecked(true);
        }

        decreaseFillCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "decreaseFillEnabled"))
        {
            decreaseFillCheckBox.setChecked(true);
        }

        decreaseStrokeCheckBox.setChecked(false);
        if (sharedPreference.getCheckedStatus(context, "decreaseStrokeEnabled"))
        {
            decreaseStrokeCheckBox.setChecked(true);
        }

    }

    public int getDefaultValueTextSize() {
        return defaultValueTextSize;
    }

    /**
     * Affects only demos built after the call; datasets already built keep the size they were
     * given.
     */
    public void setDefaultValueTextSize(int defaultValueTextSize) {
        this.defaultValueTextSize = defaultValueTextSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }


}

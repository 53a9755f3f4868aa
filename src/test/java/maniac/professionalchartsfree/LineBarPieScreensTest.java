/*
 * Covers the line, bar, horizontal bar and pie screens. create opens a tile's screen, checks its
 * demo chart and switches to the customization view with a description typed in. Tests then fill
 * sections, apply with customization menu item 0 and read the chart back. Entries are compared as
 * a compact "(x,y)" string. Rejected applies go through assertRejected, which checks the wrapper's
 * error text, that the customization view still shows and that the chart keeps the same data
 * object. The app field holds the driver from the latest create, so one test can open several
 * screens in turn.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.naz013.colorslider.ColorSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineBarPieScreensTest {
    /**
     * Ids of the configuration sections. LOWER and UPPER hold the same field ids, so every lookup
     * names its section.
     */
    private static final int GENERAL = R.id.general_configurations, LINE = R.id.line_configurations,
            BARS = R.id.bars_configurations, PIE = R.id.pie_configurations,
            LOWER = R.id.lower_limit_line_configurations, UPPER = R.id.upper_limit_line_configurations;

    /**
     * Replaced by each create call; the helpers below always act on the latest screen.
     */
    private AppDriver app;

    /** Opens the screen of the tile, checks the demo chart, and opens the customization view. */
    private <C extends Chart<?>> C create(int tile, String description) {
        app = new AppDriver().tap(tile);
        C chart = app.activity.findViewById(R.id.chart);
        assertTrue(chart.getData().getEntryCount() > 0);
        app.chartMenu(0);
        assertTrue(app.shown(R.id.layout_customization));
        app.type(GENERAL, R.id.et_description, description);
        return chart;
    }

    /**
     * Only the first data set is read by these tests.
     */
    private static DataSet<?> set(Chart<?> chart) {
        return (DataSet<?>) chart.getData().getDataSets().get(0);
    }

    /**
     * Joins entries as "(x,y)" using float text, so x 1 and y 5 give "(1.0,5.0)".
     */
    private static String points(List<? extends Entry> entries) {
        StringBuilder s = new StringBuilder();
        for (Entry e : entries) s.append('(').append(e.getX()).append(',').append(e.getY()).append(')');
        return s.toString();
    }

    private int color(int section, int slider) {
        return app.<ColorSlider>find(section, slider).getSelectedColor();
    }

    /**
     * String.valueOf makes a missing error read "null", which fails with a readable message.
     * Checking for the same data object proves the rejected apply built no new chart data.
     */
    private void assertRejected(Chart<?> chart, ChartData<?> before, int section, int wrapper, String message) {
        assertEquals(message, String.valueOf(app.error(section, wrapper)));
        assertTrue(app.shown(R.id.layout_customization));
        assertSame(before, chart.getData());
    }

    /**
     * The lower limit line goes on the y axis with value 4 and label Low. The upper one goes on
     * the x axis with value 8. Each axis must end with exactly one limit line.
     */
    @Test
    public void lineAppliesValuesLimitLinesLegendColourAndValueSize() {
        LineChart chart = create(R.id.cl_line_chart, "Sales");
        app.check(GENERAL, R.id.check_description, true).check(GENERAL, R.id.check_legend, true)
                .check(GENERAL, R.id.check_lower_limit_line, true).check(GENERAL, R.id.check_upper_limit_line, true)
                .type(LINE, R.id.et_line_x_values, "1,2,3").type(LINE, R.id.et_line_y_values, "5,7,9")
                .type(LINE, R.id.et_line_legend, "Units").type(LINE, R.id.et_line_value_size, "12")
                .color(LINE, R.id.line_color_slider, 14)
                .type(LOWER, R.id.et_limit_line_value, "4").type(LOWER, R.id.et_limit_line_label, "Low")
                .check(LOWER, R.id.check_limit_line_y_axis, true)
                .type(UPPER, R.id.et_limit_line_value, "8").check(UPPER, R.id.check_limit_line_x_axis, true)
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        DataSet<?> set = set(chart);
        assertEquals("(1.0,5.0)(2.0,7.0)(3.0,9.0)", points(set.getEntries()));
        assertEquals("Units", set.getLabel());
        assertEquals(12f, set.getValueTextSize(), 0f);
        assertEquals(Collections.singletonList(color(LINE, R.id.line_color_slider)), set.getColors());
        assertTrue(chart.getLegend().isEnabled());
        assertTrue(chart.getDescription().isEnabled());
        assertEquals("Sales", chart.getDescription().getText());
        LimitLine lower = chart.getAxisLeft().getLimitLines().get(0), upper = chart.getXAxis().getLimitLines().get(0);
        assertEquals(4f, lower.getLimit(), 0f);
        assertEquals("Low", lower.getLabel());
        assertEquals(8f, upper.getLimit(), 0f);
        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
        assertEquals(1, chart.getXAxis().getLimitLines().size());
    }

    /**
     * With custom labels, bar x values are the label indexes 0, 1 and 2, and the x axis formatter
     * maps index 1 back to Feb. The legend and description boxes are left alone here, and both
     * come out disabled.
     */
    @Test
    public void barAppliesCustomLabelsInOrderWithLegendOff() {
        BarChart chart = create(R.id.cl_bar_chart, "Rain");
        app.check(GENERAL, R.id.check_custom_labels, true).type(GENERAL, R.id.et_labels, "Jan,Feb,Mar")
                .type(BARS, R.id.et_bars_y_values, "4,6,8").type(BARS, R.id.et_bars_legend, "mm")
                .type(BARS, R.id.et_bars_value_size, "10").color(BARS, R.id.bars_color_slider, 14)
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        DataSet<?> set = set(chart);
        assertEquals("(0.0,4.0)(1.0,6.0)(2.0,8.0)", points(set.getEntries()));
        assertEquals("Feb", chart.getXAxis().getValueFormatter().getFormattedValue(1f, chart.getXAxis()));
        assertEquals("mm", set.getLabel());
        assertEquals(10f, set.getValueTextSize(), 0f);
        assertEquals(Collections.singletonList(color(BARS, R.id.bars_color_slider)), set.getColors());
        assertFalse(chart.getLegend().isEnabled());
        assertFalse(chart.getDescription().isEnabled());
    }

    /**
     * The lower limit line is turned on with neither axis box ticked. It lands on the x axis, and
     * the left axis gets none.
     */
    @Test
    public void horizontalBarAppliesValuesAndPutsAnUnplacedLimitLineOnTheXAxis() {
        BarChart chart = create(R.id.cl_horizontal_bar_chart, "Stock");
        app.check(GENERAL, R.id.check_lower_limit_line, true)
                .type(BARS, R.id.et_bars_x_values, "1,2").type(BARS, R.id.et_bars_y_values, "3,5")
                .type(BARS, R.id.et_bars_legend, "Units").type(BARS, R.id.et_bars_value_size, "14")
                .type(LOWER, R.id.et_limit_line_value, "2")
                .customizationMenu(0);

        DataSet<?> set = set(chart);
        assertEquals("(1.0,3.0)(2.0,5.0)", points(set.getEntries()));
        assertEquals("Units", set.getLabel());
        assertEquals(14f, set.getValueTextSize(), 0f);
        assertEquals(Collections.singletonList(color(BARS, R.id.bars_color_slider)), set.getColors());
        assertEquals(2f, chart.getXAxis().getLimitLines().get(0).getLimit(), 0f);
        assertTrue(chart.getAxisLeft().getLimitLines().isEmpty());
    }

    /**
     * Line, bar and horizontal bar each get both limit lines with values "-" and ".". Apply must
     * succeed and draw no line. create replaces app, so each loop round drives a new activity.
     */
    @Test
    public void limitValuesThatAreNotNumbersDrawNoLine() {
        create(R.id.cl_line_chart, "Sales");
        app.type(LINE, R.id.et_line_x_values, "1,2").type(LINE, R.id.et_line_y_values, "5,7")
                .type(LINE, R.id.et_line_legend, "Units");
        assertEquals(0, app.applyLimitValuesThatAreNotNumbers());
        assertTrue(app.shown(R.id.chart_layout));
        for (int tile : new int[]{R.id.cl_bar_chart, R.id.cl_horizontal_bar_chart}) {
            create(tile, "Stock");
            app.type(BARS, R.id.et_bars_x_values, "1,2").type(BARS, R.id.et_bars_y_values, "3,5")
                    .type(BARS, R.id.et_bars_legend, "Units");
            assertEquals(0, app.applyLimitValuesThatAreNotNumbers());
            assertTrue(app.shown(R.id.chart_layout));
        }
    }

    /**
     * Labels pair with pie values by position, giving Yes 30 and No 70. The pie uses the labels
     * field even though the custom labels box is not ticked.
     */
    @Test
    public void pieAppliesValuesWithTheirLabels() {
        PieChart chart = create(R.id.cl_pie_chart, "Poll");
        app.check(GENERAL, R.id.check_description, true).check(GENERAL, R.id.check_legend, true)
                .type(GENERAL, R.id.et_labels, "Yes,No").type(PIE, R.id.et_pie_values, "30,70")
                .type(PIE, R.id.et_pie_legend, "Votes").type(PIE, R.id.et_pie_values_size, "14")
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        DataSet<?> set = set(chart);
        List<?> entries = set.getEntries();
        assertEquals(2, entries.size());
        assertEquals("Yes", ((PieEntry) entries.get(0)).getLabel());
        assertEquals(30f, ((PieEntry) entries.get(0)).getValue(), 0f);
        assertEquals("No", ((PieEntry) entries.get(1)).getLabel());
        assertEquals(70f, ((PieEntry) entries.get(1)).getValue(), 0f);
        assertEquals("Votes", set.getLabel());
        assertEquals(14f, set.getValueTextSize(), 0f);
        assertTrue(chart.getLegend().isEnabled());
        assertEquals("Poll", chart.getDescription().getText());
    }

    /**
     * create typed an empty description, and that alone blocks the apply even though the bar
     * values, with one x, one y and a legend, are complete.
     */
    @Test
    public void emptyRequiredFieldIsFlagged() {
        BarChart chart = create(R.id.cl_bar_chart, "");
        ChartData<?> before = chart.getData();
        app.type(BARS, R.id.et_bars_x_values, "1").type(BARS, R.id.et_bars_y_values, "2")
                .type(BARS, R.id.et_bars_legend, "L").customizationMenu(0);
        assertRejected(chart, before, GENERAL, R.id.description_wrapper, "Please provide text to display as description");
    }

    /**
     * "1,,2" has two commas in a row and is rejected on the pie values wrapper with its own
     * message.
     */
    @Test
    public void twoCommasTogetherAreFlagged() {
        PieChart chart = create(R.id.cl_pie_chart, "Poll");
        ChartData<?> before = chart.getData();
        app.type(PIE, R.id.et_pie_values, "1,,2").customizationMenu(0);
        assertRejected(chart, before, PIE, R.id.pie_values_wrapper, "You are not allowed to insert two commas together");
    }

    /**
     * A value size of 17 is one above the allowed range of 8 to 16.
     */
    @Test
    public void sizeOutOfRangeIsFlagged() {
        LineChart chart = create(R.id.cl_line_chart, "Sales");
        ChartData<?> before = chart.getData();
        app.type(LINE, R.id.et_line_x_values, "1,2").type(LINE, R.id.et_line_y_values, "5,7")
                .type(LINE, R.id.et_line_legend, "L").type(LINE, R.id.et_line_value_size, "17").customizationMenu(0);
        assertRejected(chart, before, LINE, R.id.line_value_size_wrapper, "Please insert text size between 8 and 16");
    }

    /**
     * Each case flags the field with fewer values. Pie with 2 labels and 3 values flags the
     * labels. Horizontal bar with 2 custom labels and 1 y value flags the y values. Line with 2 x
     * values and 3 y values flags the x values.
     */
    @Test
    public void differentCountsAreFlaggedOnTheShorterField() {
        PieChart pie = create(R.id.cl_pie_chart, "Poll");
        ChartData<?> before = pie.getData();
        app.type(GENERAL, R.id.et_labels, "a,b").type(PIE, R.id.et_pie_values, "1,2,3")
                .type(PIE, R.id.et_pie_legend, "L").customizationMenu(0);
        assertRejected(pie, before, GENERAL, R.id.labels_wrapper, "Number of values and labels should be equal");

        BarChart bar = create(R.id.cl_horizontal_bar_chart, "Stock");
        before = bar.getData();
        app.check(GENERAL, R.id.check_custom_labels, true).type(GENERAL, R.id.et_labels, "a,b")
                .type(BARS, R.id.et_bars_y_values, "1").type(BARS, R.id.et_bars_legend, "L").customizationMenu(0);
        assertRejected(bar, before, BARS, R.id.bars_y_values_wrapper, "Number of yValues are less than provided labels");

        LineChart line = create(R.id.cl_line_chart, "Sales");
        before = line.getData();
        app.type(LINE, R.id.et_line_x_values, "1,2").type(LINE, R.id.et_line_y_values, "5,7,9")
                .type(LINE, R.id.et_line_legend, "L").customizationMenu(0);
        assertRejected(line, before, LINE, R.id.line_x_values_wrapper, "Number of xValues are less than number of yValues");
    }

    /**
     * The x values 2 then 1 go down, and that is rejected even though the counts match.
     */
    @Test
    public void xValuesNotAscendingAreFlagged() {
        BarChart chart = create(R.id.cl_horizontal_bar_chart, "Stock");
        ChartData<?> before = chart.getData();
        app.type(BARS, R.id.et_bars_x_values, "2,1").type(BARS, R.id.et_bars_y_values, "3,5")
                .type(BARS, R.id.et_bars_legend, "L").customizationMenu(0);
        assertRejected(chart, before, BARS, R.id.bars_x_values_wrapper, "xAxis values should be in ascending order");
    }

    /**
     * Back is sent as a key-down event to the fragment's view, not through the activity. It must
     * bring back the chart layout and hide the customization layout.
     */
    @Test
    public void backReturnsFromCustomizationToChart() {
        create(R.id.cl_line_chart, "");
        app.screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(app.shown(R.id.chart_layout));
        assertFalse(app.shown(R.id.layout_customization));
    }
}

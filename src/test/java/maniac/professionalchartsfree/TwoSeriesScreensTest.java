/*
 * Exercises the four screens that draw two series, by filling their customization forms through
 * AppDriver and applying them. The builder helpers chain typing into named form sections and
 * return the driver, so tests can add fields before applying. limitLine turns on a limit line and
 * applyAndGetLimitLine applies the form and reads that line back from the left axis. Successful
 * applies are checked on the chart library's data sets, entries and limit-line sizes. Refused
 * applies go through assertRefused. A last test saves the line comparison chart as an image file.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** The four screens that draw two series: line and bar, line comparison, bar comparison, stacked bar. */
@RunWith(RobolectricTestRunner.class)
public class TwoSeriesScreensTest {
    /**
     * Ids of the form sections. Field ids such as et_line_x_values repeat inside each section, so
     * a field is found by its section plus its id.
     */
    private static final int GENERAL = R.id.general_configurations;
    private static final int LINE = R.id.line_configurations, BARS = R.id.bars_configurations;
    private static final int LINE1 = R.id.primary_line_configurations, LINE2 = R.id.secondary_line_configurations;
    private static final int BARS1 = R.id.primary_bars_configurations, BARS2 = R.id.secondary_bars_configurations;
    private static final int STACKED = R.id.stacked_bars_configurations;

    /**
     * chartMenu(0) opens the customization form, which must be visible before any typing. Every
     * screen gets the description "Sales".
     */
    private static AppDriver create(int tile) {
        AppDriver app = new AppDriver().tap(tile).chartMenu(0);
        assertTrue(app.shown(R.id.layout_customization));
        return app.type(GENERAL, R.id.et_description, "Sales");
    }

    /**
     * Custom labels take the place of x values, so the callers pass an empty x string together
     * with these labels.
     */
    private static AppDriver labels(AppDriver app, String labels) {
        return app.check(GENERAL, R.id.check_custom_labels, true).type(GENERAL, R.id.et_labels, labels);
    }

    /**
     * The bar section is given no x values here. The test below expects the bars on the line's x
     * values.
     */
    private static AppDriver lineAndBar(String x, String lineY, String barY) {
        return create(R.id.cl_line_bar_chart)
                .type(LINE, R.id.et_line_x_values, x).type(LINE, R.id.et_line_y_values, lineY)
                .type(LINE, R.id.et_line_legend, "Units")
                .type(BARS, R.id.et_bars_y_values, barY).type(BARS, R.id.et_bars_legend, "Returns");
    }

    /**
     * Only the primary line is given x values. The tests expect the secondary line's x field to be
     * hidden and its points to reuse the primary x values.
     */
    private static AppDriver lineComparison(String x, String y1, String y2) {
        return create(R.id.cl_line_comparison_chart)
                .type(LINE1, R.id.et_line_x_values, x).type(LINE1, R.id.et_line_y_values, y1)
                .type(LINE1, R.id.et_line_legend, "2023")
                .type(LINE2, R.id.et_line_y_values, y2).type(LINE2, R.id.et_line_legend, "2024");
    }

    private static AppDriver barComparison(String x, String y1, String y2) {
        return create(R.id.cl_bar_comparison_chart)
                .type(BARS1, R.id.et_bars_x_values, x).type(BARS1, R.id.et_bars_y_values, y1)
                .type(BARS1, R.id.et_bars_legend, "2023")
                .type(BARS2, R.id.et_bars_y_values, y2).type(BARS2, R.id.et_bars_legend, "2024");
    }

    /**
     * The bottom values are typed after the top ones, but each stacked entry holds the bottom
     * value first.
     */
    private static AppDriver stackedBar(String x, String top, String bottom) {
        return create(R.id.cl_stacked_bar_chart)
                .type(STACKED, R.id.et_bars_x_values, x)
                .type(STACKED, R.id.et_bars_topY_values, top).type(STACKED, R.id.et_bars_topY_label, "Online")
                .type(STACKED, R.id.et_bars_bottomY_values, bottom).type(STACKED, R.id.et_bars_bottomY_label, "Store")
                .type(STACKED, R.id.et_bars_legend, "Sales");
    }

    /** Turns a limit line on (general checkbox), at value on the left y axis. */
    private static AppDriver limitLine(AppDriver app, int checkBox, int section, String value) {
        return app.check(GENERAL, checkBox, true)
                .type(section, R.id.et_limit_line_value, value)
                .type(section, R.id.et_limit_line_label, "Limit")
                .check(section, R.id.check_limit_line_y_axis, true);
    }

    private static LimitLine applyAndGetLimitLine(AppDriver app, float value) {
        // Index 0 of the customization menu applies the form. On success, the chart layout is
        // shown in place of the form.
        app.customizationMenu(0);
        assertTrue(app.shown(R.id.chart_layout));
        BarLineChartBase<?> chart = app.activity.findViewById(R.id.chart);
        // Reads only the first limit line on the left axis, since each test turns on just one.
        LimitLine limit = chart.getAxisLeft().getLimitLines().get(0);
        assertEquals(value, limit.getLimit(), 0f);
        return limit;
    }

    private static void assertPoints(List<? extends Entry> entries, float[] xs, float[] ys) {
        assertEquals(xs.length, entries.size());
        for (int i = 0; i < xs.length; i++) {
            // The 1e-4 tolerance allows for float error in grouped bar positions such as 0.35.
            assertEquals(xs[i], entries.get(i).getX(), 1e-4f);
            assertEquals(ys[i], entries.get(i).getY(), 1e-4f);
        }
    }

    /** Apply is refused: the message shows on the wrapper, the form stays, the chart keeps its data. */
    private static void assertRefused(AppDriver app, int section, int wrapper, String message) {
        Chart<?> chart = app.activity.findViewById(R.id.chart);
        // The data object is kept so the check can show that a refused apply leaves the very same
        // instance, not just equal values.
        Object before = chart.getData();
        app.customizationMenu(0);
        // String.valueOf turns a missing error into "null", so the failure shows a readable value
        // instead of throwing.
        assertEquals(message, String.valueOf(app.error(section, wrapper)));
        assertTrue(app.shown(R.id.layout_customization));
        assertSame(before, chart.getData());
    }

    @Test
    public void lineAndBarDrawsTheLineAndTheBarsOnTheLineXValues() {
        // The line's value size is 16 and the bars' is 8, which gives the 12 and 3 asserted below.
        AppDriver app = lineAndBar("1,2,3", "5,7,9", "4,6,8")
                .type(LINE, R.id.et_line_value_size, "16").type(BARS, R.id.et_bars_value_size, "8");
        // A lower limit line at 6, which limitLine places on the left y axis.
        LimitLine limit = applyAndGetLimitLine(limitLine(app, R.id.check_lower_limit_line,
                R.id.lower_limit_line_configurations, "6"), 6f);

        CombinedData data = app.activity.<CombinedChart>findViewById(R.id.chart).getData();
        LineDataSet line = (LineDataSet) data.getLineData().getDataSets().get(0);
        BarDataSet bars = data.getBarData().getDataSets().get(0);
        assertPoints(line.getEntries(), new float[]{1, 2, 3}, new float[]{5, 7, 9});
        assertPoints(bars.getEntries(), new float[]{1, 2, 3}, new float[]{4, 6, 8});
        assertEquals("Units", line.getLabel());
        assertEquals("Returns", bars.getLabel());
        // Sizes average the two series: text (16 + 8) / 2, width a quarter of that.
        assertEquals(12f, limit.getTextSize(), 0f);
        assertEquals(3f, limit.getLineWidth(), 0f);
    }

    @Test
    public void lineComparisonDrawsBothLinesOnThePrimaryXValues() {
        // Line widths 2 and 4, and value sizes 8 and 16. The limit text is asserted at 12, the
        // mean of the sizes, and the line width at 3.
        AppDriver app = lineComparison("1,2,3", "5,7,9", "6,5,4")
                .type(LINE1, R.id.et_line_width, "2").type(LINE1, R.id.et_line_value_size, "8")
                .type(LINE2, R.id.et_line_width, "4").type(LINE2, R.id.et_line_value_size, "16");
        // The secondary line's x field is hidden, and the asserted points put both lines on the
        // primary x values 1, 2 and 3.
        assertFalse(app.find(LINE2, R.id.line_x_values_wrapper).isShown());
        LimitLine limit = applyAndGetLimitLine(limitLine(app, R.id.check_upper_limit_line,
                R.id.upper_limit_line_configurations, "8"), 8f);

        List<?> sets = app.activity.<LineChart>findViewById(R.id.chart).getData().getDataSets();
        assertEquals(2, sets.size());
        LineDataSet first = (LineDataSet) sets.get(0), second = (LineDataSet) sets.get(1);
        assertPoints(first.getEntries(), new float[]{1, 2, 3}, new float[]{5, 7, 9});
        // The second line gets x values 1, 2 and 3 even though none were typed into its section.
        assertPoints(second.getEntries(), new float[]{1, 2, 3}, new float[]{6, 5, 4});
        assertEquals("2023", first.getLabel());
        assertEquals("2024", second.getLabel());
        assertEquals(12f, limit.getTextSize(), 0f);
        assertEquals(3f, limit.getLineWidth(), 0f);
    }

    @Test
    public void barComparisonGroupsBothBarSetsSideBySide() {
        AppDriver app = barComparison("1,2,3", "5,7,9", "6,5,4")
                .type(BARS1, R.id.et_bars_value_size, "8").type(BARS2, R.id.et_bars_value_size, "16");
        // As with the lines, the second bar set has no visible x field of its own.
        assertFalse(app.find(BARS2, R.id.bars_x_values_wrapper).isShown());
        LimitLine limit = applyAndGetLimitLine(limitLine(app, R.id.check_lower_limit_line,
                R.id.lower_limit_line_configurations, "5"), 5f);

        // In this chart the x values typed are not the bars' x positions: the bars sit at grouped
        // offsets from 0 instead.
        List<BarDataSet> sets = app.activity.<BarChart>findViewById(R.id.chart).getData().getDataSets();
        assertEquals(2, sets.size());
        assertEquals("2023", sets.get(0).getLabel());
        assertEquals("2024", sets.get(1).getLabel());
        // Group i spans [i, i + 1): the primary bar in its left half, the secondary in its right.
        assertPoints(sets.get(0).getEntries(), new float[]{0.35f, 1.35f, 2.35f}, new float[]{5, 7, 9});
        assertPoints(sets.get(1).getEntries(), new float[]{0.65f, 1.65f, 2.65f}, new float[]{6, 5, 4});
        assertEquals(12f, limit.getTextSize(), 0f);
        // Value sizes 8 and 16 give a limit text of 12. The width asserted here is 6, against 3 on
        // the line and bar screen for the same text size.
        assertEquals(6f, limit.getLineWidth(), 0f);
    }

    @Test
    public void stackedBarStacksTheBottomAndTopValues() {
        AppDriver app = stackedBar("1,2", "3,4", "5,6").type(STACKED, R.id.et_bars_value_size, "12");
        LimitLine limit = applyAndGetLimitLine(limitLine(app, R.id.check_upper_limit_line,
                R.id.upper_limit_line_configurations, "9"), 9f);

        BarDataSet set = app.activity.<BarChart>findViewById(R.id.chart).getData().getDataSets().get(0);
        assertEquals("Sales", set.getLabel());
        // Stack labels follow the order inside each entry: the bottom label "Store" first, then
        // the top label "Online". For example, x 1 holds bottom 5 and then top 3.
        assertArrayEquals(new String[]{"Store", "Online"}, set.getStackLabels());
        List<BarEntry> entries = set.getEntries();
        assertEquals(2, entries.size());
        assertEquals(1f, entries.get(0).getX(), 0f);
        assertArrayEquals(new float[]{5, 3}, entries.get(0).getYVals(), 0f);
        assertEquals(2f, entries.get(1).getX(), 0f);
        assertArrayEquals(new float[]{6, 4}, entries.get(1).getYVals(), 0f);
        // With a single value size of 12, the limit line gets text size 12 and width 3.
        assertEquals(12f, limit.getTextSize(), 0f);
        assertEquals(3f, limit.getLineWidth(), 0f);
    }

    @Test
    public void limitValuesThatAreNotNumbersDrawNoLine() {
        // The same check runs on all four screens, each built with two points per series.
        for (AppDriver app : new AppDriver[]{lineAndBar("1,2", "5,7", "4,6"), lineComparison("1,2", "5,7", "6,5"),
                barComparison("1,2", "5,7", "6,5"), stackedBar("1,2", "3,4", "5,6")}) {
            // A limit value that is not a number does not refuse the apply. The helper's result
            // must be 0 and the chart layout must still be shown.
            assertEquals(0, app.applyLimitValuesThatAreNotNumbers());
            assertTrue(app.shown(R.id.chart_layout));
        }
    }

    @Test
    public void barComparisonWithCustomLabelsHasOneGroupPerLabel() {
        // The three labels A, B and C make three groups, and the x axis must end at 3.
        AppDriver app = labels(barComparison("", "5,7,9", "6,5,4"), "A,B,C").customizationMenu(0);
        assertTrue(app.shown(R.id.chart_layout));
        assertEquals(3f, app.activity.<BarChart>findViewById(R.id.chart).getXAxis().getAxisMaximum(), 0f);
    }

    @Test
    public void seriesOfDifferentLengthsAreRefusedOnTheFieldThatDiffers() {
        // In each case one series has a different length. The error lands on a different field per
        // screen: the second bars' y values, the primary line's x values, or the stacked top
        // values.
        assertRefused(lineAndBar("1,2,3", "1,2,3", "1,2"), BARS, R.id.bars_y_values_wrapper,
                "Number of yAxis values should be equal to number of xAxis values");
        assertRefused(lineComparison("1,2", "1,2", "1,2,3"), LINE1, R.id.line_x_values_wrapper,
                "Number of xAxis values should be equal to number of yAxis values");
        assertRefused(barComparison("1,2,3", "1,2,3", "1"), BARS2, R.id.bars_y_values_wrapper,
                "Number of yAxis values should be equal to number of xAxis values");
        assertRefused(stackedBar("1,2", "1,2", "1,2,3"), STACKED, R.id.bars_topY_values_wrapper,
                "Number of top bars values should be equal to number of bottom bars values");
    }

    @Test
    public void withCustomLabelsSeriesAndLabelsOfDifferentLengthsAreRefused() {
        // With custom labels, each series is checked against the number of labels. In the second
        // case both series are longer than the labels, and the error falls on the labels field
        // itself.
        assertRefused(labels(lineAndBar("", "1,2", "1,2,3"), "A,B"), LINE, R.id.line_y_values_wrapper,
                "Number of yAxis values of line should be equal to number of provided labels");
        assertRefused(labels(lineAndBar("", "1,2,3", "1,2,3"), "A,B"), GENERAL, R.id.labels_wrapper,
                "Number of labels are less than provided number of bar's yValues");
        assertRefused(labels(lineComparison("", "1,2,3", "1,2"), "A,B"), LINE2, R.id.line_y_values_wrapper,
                "Number of yAxis values of line2 should be equal to number of provided labels");
        assertRefused(labels(barComparison("", "1", "1,2"), "A,B"), BARS1, R.id.bars_y_values_wrapper,
                "Number of yAxis values of 1st bar data set should be equal to number of provided labels");
        // Three labels but two stacked values: the error is on the bottom values field, not the
        // top one.
        assertRefused(labels(stackedBar("", "1,2", "1,2"), "A,B,C"), STACKED, R.id.bars_bottomY_values_wrapper,
                "Number of bottom bar's yValues are less than provided labels");
    }

    @Test
    public void stackedBarLabelErrorsScrollToTheStackedSection() {
        AppDriver app = stackedBar("1,2", "3,4", "5,6");
        // The refusal is expected to scroll this view so that the empty label field inside the
        // stacked section is in view.
        ScrollView scroll = app.screen().findViewById(R.id.bar_chart_main_scroll);
        View section = app.screen().findViewById(STACKED);
        app.type(STACKED, R.id.et_bars_topY_label, "");
        assertRefused(app, STACKED, R.id.bars_topY_label_wrapper, "Please provide text to display as label for top bars");
        // The scroll must reach at least the top of the stacked section. Resetting the scroll to 0
        // afterwards keeps the second check independent of the first.
        assertTrue(scroll.getScrollY() >= section.getTop());
        scroll.scrollTo(0, 0);
        app.type(STACKED, R.id.et_bars_topY_label, "Online").type(STACKED, R.id.et_bars_bottomY_label, "");
        assertRefused(app, STACKED, R.id.bars_bottomY_label_wrapper, "Please provide text to display as label for bottom bars");
        assertTrue(scroll.getScrollY() >= section.getTop());
    }

    @Test
    public void lineComparisonSavesItsImageUnderItsName() {
        AppDriver app = new AppDriver().tap(R.id.cl_line_comparison_chart);
        // The write permission is granted before chartMenu(1) saves the image.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.chartMenu(1);
        // The "Professional Charts" folder must hold exactly one file, whose name starts with the
        // chart kind.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Professional Charts").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().startsWith("LineComparisonChart"));
    }
}

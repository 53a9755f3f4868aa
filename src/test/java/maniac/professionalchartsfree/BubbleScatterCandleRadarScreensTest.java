/*
 * Drives the bubble, scatter, candle and radar screens end to end through AppDriver. Each test
 * taps a menu tile, opens the customization view from the chart menu, types values, ticks boxes
 * and picks slider colours. It then applies and reads the MPAndroidChart data back off the chart
 * view. Passing cases assert entries, labels, sizes, shapes, styles and colours. Failing cases
 * assert the error text on a field's wrapper, that the customization layout stays shown and that
 * the chart keeps the same data object. Several tests also prove that groups of checkboxes act as
 * exclusive choices, with a default when none is ticked.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.widget.CheckBox;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.naz013.colorslider.ColorSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BubbleScatterCandleRadarScreensTest {
    /**
     * Each constant is the id of one configuration section. Fields are looked up inside a section
     * because a field id such as et_limit_line_value appears in more than one section.
     */
    private static final int GENERAL = R.id.general_configurations;
    private static final int BUBBLE = R.id.bubbles_configurations;
    private static final int SCATTER = R.id.scatter_configurations;
    private static final int CANDLE = R.id.candle_configurations;
    private static final int RADAR = R.id.radar_configurations;

    /**
     * Opens a chart screen from its tile and checks that the demo chart already has entries. It
     * then opens the customization view with chart menu item 0 and types "Week" as the
     * description, so the description is never the field that blocks an apply.
     */
    private static AppDriver open(int tileId) {
        AppDriver app = new AppDriver().tap(tileId);
        Chart<?> chart = app.activity.findViewById(R.id.chart);
        assertTrue(chart.getData().getEntryCount() > 0);
        return app.chartMenu(0).type(GENERAL, R.id.et_description, "Week");
    }

    private static boolean checked(AppDriver app, int sectionId, int id) {
        return app.<CheckBox>find(sectionId, id).isChecked();
    }

    /**
     * The colour the slider has selected, so tests compare against it without knowing the slider's
     * palette.
     */
    private static int color(AppDriver app, int sectionId, int id) {
        return app.<ColorSlider>find(sectionId, id).getSelectedColor();
    }

    /**
     * Without custom labels, each bubble takes x from the x field and y from the y field, and its
     * size equals its x. Turning multi colours off must leave the data set exactly one colour, the
     * slider's.
     */
    @Test
    public void bubbleApplyDrawsBubblesSizedByX() {
        AppDriver app = open(R.id.cl_bubble_chart)
                .type(BUBBLE, R.id.et_bubbles_x_values, "1,2,3")
                .type(BUBBLE, R.id.et_bubbles_y_values, "5,7,9")
                .type(BUBBLE, R.id.et_legend, "Visits")
                .type(BUBBLE, R.id.et_bubbles_value_size, "12")
                .check(BUBBLE, R.id.check_multi_colors, false)
                .color(BUBBLE, R.id.bubbles_color_slider, 0)
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        BubbleChart chart = app.activity.findViewById(R.id.chart);
        BubbleDataSet set = (BubbleDataSet) chart.getData().getDataSets().get(0);
        // Index 2 is the third typed pair, so x 3 and y 9, and the size follows x as 3.
        BubbleEntry last = set.getEntries().get(2);
        assertEquals(3, set.getEntryCount());
        assertEquals(3f, last.getX(), 0f);
        assertEquals(9f, last.getY(), 0f);
        assertEquals(3f, last.getSize(), 0f);
        assertEquals("Visits", set.getLabel());
        assertEquals(12f, set.getValueTextSize(), 0f);
        assertEquals(Collections.singletonList(color(app, BUBBLE, R.id.bubbles_color_slider)), set.getColors());
        assertEquals("Week", chart.getDescription().getText());
    }

    /**
     * With custom labels, x is the label's index rather than a typed x, and size follows y
     * instead. "Mon,Tue" with y "4,9" gives the second bubble x 1 and size 9.
     */
    @Test
    public void bubbleUnderCustomLabelsSitsAtIndexesAndIsSizedByY() {
        AppDriver app = open(R.id.cl_bubble_chart)
                .check(GENERAL, R.id.check_custom_labels, true)
                .type(GENERAL, R.id.et_labels, "Mon,Tue")
                .type(BUBBLE, R.id.et_bubbles_y_values, "4,9")
                .type(BUBBLE, R.id.et_legend, "Visits")
                .customizationMenu(0);

        BubbleChart chart = app.activity.findViewById(R.id.chart);
        List<BubbleEntry> entries = ((BubbleDataSet) chart.getData().getDataSets().get(0)).getEntries();
        assertEquals(2, entries.size());
        assertEquals(1f, entries.get(1).getX(), 0f);
        assertEquals(9f, entries.get(1).getSize(), 0f);
    }

    /**
     * Ticks values-on-x, then values-on-y, then clears y, and applies with bubble values shown.
     */
    @Test
    public void bubbleValueAxisBoxesExcludeEachOtherAndDefaultToX() {
        AppDriver app = open(R.id.cl_bubble_chart)
                .check(BUBBLE, R.id.check_values_x, true)
                .check(BUBBLE, R.id.check_values_y, true);
        // Ticking y cleared x, so the two boxes behave as a radio pair.
        assertFalse(checked(app, BUBBLE, R.id.check_values_x));

        app.check(BUBBLE, R.id.check_values_y, false)
                .check(BUBBLE, R.id.check_bubbles_values, true)
                .type(BUBBLE, R.id.et_bubbles_x_values, "1,2")
                .type(BUBBLE, R.id.et_bubbles_y_values, "5,7")
                .type(BUBBLE, R.id.et_legend, "Visits")
                .customizationMenu(0);
        assertTrue(app.shown(R.id.chart_layout));
        // Neither axis box was ticked at apply time, and x comes back ticked, so x is the default.
        assertTrue(checked(app, BUBBLE, R.id.check_values_x));
    }

    /**
     * Each chart type gets its own driver with just enough valid data to apply. Then both limit
     * lines get a value of "-" or ".". Applying must still show the chart and add no limit line to
     * the left axis or the x axis.
     */
    @Test
    public void limitValuesThatAreNotNumbersDrawNoLine() {
        AppDriver[] apps = {
                open(R.id.cl_bubble_chart).type(BUBBLE, R.id.et_bubbles_x_values, "1,2")
                        .type(BUBBLE, R.id.et_bubbles_y_values, "5,7").type(BUBBLE, R.id.et_legend, "Visits"),
                open(R.id.cl_scatter_chart).type(SCATTER, R.id.et_scatter_x_values, "1,2")
                        .type(SCATTER, R.id.et_scatter_y_values, "5,7").type(SCATTER, R.id.et_scatter_legend, "Orders"),
                open(R.id.cl_candle_chart).type(CANDLE, R.id.et_candle_x_values, "1,2")
                        .type(CANDLE, R.id.et_candle_high_values, "5,7").type(CANDLE, R.id.et_candle_low_values, "3,4")
                        .type(CANDLE, R.id.et_candle_high_shadow_values, "8,9")
                        .type(CANDLE, R.id.et_candle_low_shadow_values, "1,2")
                        .type(CANDLE, R.id.et_candle_legend, "Price")};
        for (AppDriver app : apps) {
            assertEquals(0, app.applyLimitValuesThatAreNotNumbers());
            assertTrue(app.shown(R.id.chart_layout));
        }
    }

    /**
     * Typed x and y pair up by index, so the second entry is (2, 7). The square box and size 40
     * must become the data set's shape and shape size.
     */
    @Test
    public void scatterApplyDrawsTheChosenShapeAndSize() {
        AppDriver app = open(R.id.cl_scatter_chart)
                .type(SCATTER, R.id.et_scatter_x_values, "1,2,3")
                .type(SCATTER, R.id.et_scatter_y_values, "5,7,9")
                .type(SCATTER, R.id.et_scatter_legend, "Orders")
                .check(SCATTER, R.id.check_scatter_square, true)
                .type(SCATTER, R.id.et_scatter_size, "40")
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        ScatterChart chart = app.activity.findViewById(R.id.chart);
        ScatterDataSet set = (ScatterDataSet) chart.getData().getDataSets().get(0);
        assertEquals(3, set.getEntryCount());
        assertEquals(2f, set.getEntries().get(1).getX(), 0f);
        assertEquals(7f, set.getEntries().get(1).getY(), 0f);
        assertEquals("Orders", set.getLabel());
        assertEquals(ScatterChart.ScatterShape.SQUARE, set.getScatterShape());
        assertEquals(40f, set.getScatterShapeSize(), 0f);
    }

    /**
     * For each of the six shape boxes i, every other box j is ticked first and then i, and ticking
     * i must untick j. Applying must then give shape i, and chart menu item 0 reopens the
     * customization view for the next round.
     */
    @Test
    public void scatterShapeBoxesExcludeEachOtherAndNoneMeansTriangle() {
        // boxes and shapes are parallel arrays: boxes[i] must select shapes[i]. For example, index
        // 3, the cross box, gives X.
        int[] boxes = {R.id.check_scatter_circle, R.id.check_scatter_square, R.id.check_scatter_triangle,
                R.id.check_scatter_cross, R.id.check_scatter_upwards, R.id.check_scatter_downwards};
        ScatterChart.ScatterShape[] shapes = {ScatterChart.ScatterShape.CIRCLE, ScatterChart.ScatterShape.SQUARE,
                ScatterChart.ScatterShape.TRIANGLE, ScatterChart.ScatterShape.X,
                ScatterChart.ScatterShape.CHEVRON_UP, ScatterChart.ScatterShape.CHEVRON_DOWN};
        AppDriver app = open(R.id.cl_scatter_chart)
                .type(SCATTER, R.id.et_scatter_x_values, "1,2")
                .type(SCATTER, R.id.et_scatter_y_values, "5,7")
                .type(SCATTER, R.id.et_scatter_legend, "Orders");
        ScatterChart chart = app.activity.findViewById(R.id.chart);

        for (int i = 0; i < boxes.length; i++) {
            for (int j = 0; j < boxes.length; j++) {
                if (j == i) continue;
                app.check(SCATTER, boxes[j], true).check(SCATTER, boxes[i], true);
                assertFalse("box " + j + " after ticking box " + i, checked(app, SCATTER, boxes[j]));
            }
            // Apply switches to the chart, so the shape is read from the freshly built data set.
            app.customizationMenu(0);
            assertEquals(shapes[i], ((ScatterDataSet) chart.getData().getDataSets().get(0)).getScatterShape());
            // Reopens the customization view; the ticked boxes are still there for the next round.
            app.chartMenu(0);
        }

        // The loop ended with the downwards box ticked alone, so unticking it leaves no shape box
        // ticked, and the shape falls back to triangle.
        app.check(SCATTER, R.id.check_scatter_downwards, false).customizationMenu(0);
        assertEquals(ScatterChart.ScatterShape.TRIANGLE,
                ((ScatterDataSet) chart.getData().getDataSets().get(0)).getScatterShape());
    }

    /**
     * Each x gets one candle. High values become open, low values close, high shadows the high and
     * low shadows the low. For example, the first candle is x 1, open 5, close 3, high 8 and low
     * 1. The low-stroke box must give increasing candles STROKE, and the high-fill box must give
     * decreasing candles FILL. The high, low and neutral sliders set the increasing, decreasing
     * and neutral colours.
     */
    @Test
    public void candleApplyBuildsCandlesWithTheChosenStyles() {
        AppDriver app = open(R.id.cl_candle_chart)
                .type(CANDLE, R.id.et_candle_x_values, "1,2")
                .type(CANDLE, R.id.et_candle_high_values, "5,7")
                .type(CANDLE, R.id.et_candle_low_values, "3,4")
                .type(CANDLE, R.id.et_candle_high_shadow_values, "8,9")
                .type(CANDLE, R.id.et_candle_low_shadow_values, "1,2")
                .type(CANDLE, R.id.et_candle_legend, "Price")
                .check(CANDLE, R.id.check_candle_low_stroke, true)
                .check(CANDLE, R.id.check_candle_high_fill, true)
                .color(CANDLE, R.id.candle_high_color_slider, 10)
                .color(CANDLE, R.id.candle_low_color_slider, 0)
                .color(CANDLE, R.id.candle_neutral_color_slider, 3)
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        CandleStickChart chart = app.activity.findViewById(R.id.chart);
        CandleDataSet set = (CandleDataSet) chart.getData().getDataSets().get(0);
        assertEquals(2, set.getEntryCount());
        // From the first value of each field: x 1, open 5 from highs, close 3 from lows, high 8
        // and low 1 from the shadows.
        CandleEntry first = set.getEntries().get(0);
        assertEquals(1f, first.getX(), 0f);
        assertEquals(8f, first.getHigh(), 0f);
        assertEquals(1f, first.getLow(), 0f);
        assertEquals(5f, first.getOpen(), 0f);
        assertEquals(3f, first.getClose(), 0f);
        assertEquals("Price", set.getLabel());
        assertEquals(Paint.Style.STROKE, set.getIncreasingPaintStyle());
        assertEquals(Paint.Style.FILL, set.getDecreasingPaintStyle());
        assertEquals(color(app, CANDLE, R.id.candle_high_color_slider), set.getIncreasingColor());
        assertEquals(color(app, CANDLE, R.id.candle_low_color_slider), set.getDecreasingColor());
        assertEquals(color(app, CANDLE, R.id.candle_neutral_color_slider), set.getNeutralColor());
    }

    /**
     * For both the low and high pairs, ticking stroke clears fill and ticking fill clears stroke.
     * Each pair is then left with nothing ticked. Applying with both pairs empty must give
     * increasing candles FILL and decreasing ones STROKE, the default for each direction.
     */
    @Test
    public void candleFillAndStrokeExcludeEachOtherAndDefaultPerDirection() {
        int[][] pairs = {{R.id.check_candle_low_fill, R.id.check_candle_low_stroke},
                {R.id.check_candle_high_fill, R.id.check_candle_high_stroke}};
        AppDriver app = open(R.id.cl_candle_chart);
        for (int[] pair : pairs) {
            app.check(CANDLE, pair[0], true).check(CANDLE, pair[1], true);
            assertFalse(checked(app, CANDLE, pair[0]));
            app.check(CANDLE, pair[0], true);
            assertFalse(checked(app, CANDLE, pair[1]));
            app.check(CANDLE, pair[0], false);
        }

        app.type(CANDLE, R.id.et_candle_x_values, "1")
                .type(CANDLE, R.id.et_candle_high_values, "5")
                .type(CANDLE, R.id.et_candle_low_values, "3")
                .type(CANDLE, R.id.et_candle_high_shadow_values, "8")
                .type(CANDLE, R.id.et_candle_low_shadow_values, "1")
                .type(CANDLE, R.id.et_candle_legend, "Price")
                .customizationMenu(0);
        CandleStickChart chart = app.activity.findViewById(R.id.chart);
        CandleDataSet set = (CandleDataSet) chart.getData().getDataSets().get(0);
        assertEquals(Paint.Style.FILL, set.getIncreasingPaintStyle());
        assertEquals(Paint.Style.STROKE, set.getDecreasingPaintStyle());
    }

    /**
     * Count checks run one series at a time and report each mismatch on that series' wrapper.
     * Every rejection leaves the customization view shown and the chart's data unchanged.
     */
    @Test
    public void candleCountsAreCheckedSeriesBySeriesAndKeepTheChart() {
        AppDriver app = open(R.id.cl_candle_chart)
                .type(CANDLE, R.id.et_candle_x_values, "1,2")
                .type(CANDLE, R.id.et_candle_high_values, "5")
                .type(CANDLE, R.id.et_candle_low_values, "3,4")
                .type(CANDLE, R.id.et_candle_high_shadow_values, "8,9")
                .type(CANDLE, R.id.et_candle_low_shadow_values, "1,2")
                .type(CANDLE, R.id.et_candle_legend, "Price");
        CandleStickChart chart = app.activity.findViewById(R.id.chart);
        // Kept so the last assertion can prove by identity that no rejected apply replaced the
        // demo data.
        Object demo = chart.getData();

        app.customizationMenu(0);
        // One high value against two x values, so the error sits on the high wrapper.
        assertEquals("Number of values of high's are less than xValues",
                app.error(CANDLE, R.id.candle_high_values_wrapper));

        // Highs now match, but lows hold three values against two x values. The high error is
        // cleared, and the mismatch is reported on the x wrapper, because the longer field is
        // measured against x.
        app.type(CANDLE, R.id.et_candle_high_values, "5,7").type(CANDLE, R.id.et_candle_low_values, "3,4,5")
                .customizationMenu(0);
        assertNull(app.error(CANDLE, R.id.candle_high_values_wrapper));
        assertEquals("Number of xValues are less than number of values of lows's",
                app.error(CANDLE, R.id.candle_x_values_wrapper));

        app.type(CANDLE, R.id.et_candle_low_values, "3,4").type(CANDLE, R.id.et_candle_high_shadow_values, "8")
                .customizationMenu(0);
        // One high shadow against two x values is flagged on the high-shadow wrapper.
        assertEquals("Number of values of high bg_shadows are less than xValues",
                app.error(CANDLE, R.id.candle_high_shadow_values_wrapper));

        app.type(CANDLE, R.id.et_candle_high_shadow_values, "8,9").type(CANDLE, R.id.et_candle_low_shadow_values, "1")
                .customizationMenu(0);
        // One low shadow against two x values is flagged on the low-shadow wrapper.
        assertEquals("Number of values of low bg_shadows are less than xValues",
                app.error(CANDLE, R.id.candle_low_shadow_values_wrapper));

        // Every series now has two values, but three custom labels make the highs short against
        // the labels. So with custom labels on, the labels set the count each series must match.
        app.type(CANDLE, R.id.et_candle_low_shadow_values, "1,2")
                .check(GENERAL, R.id.check_custom_labels, true)
                .type(GENERAL, R.id.et_labels, "Mon,Tue,Wed")
                .customizationMenu(0);
        assertEquals("Number of values of high's are less than labels",
                app.error(CANDLE, R.id.candle_high_values_wrapper));

        // The last rejection still leaves the customization view up, and the demo data object is
        // untouched after all five rejections.
        assertTrue(app.shown(R.id.layout_customization));
        assertSame(demo, chart.getData());
    }

    /**
     * Radar entries take their index as x and the typed value as y, so the third entry is (2, 7).
     * The outer web width, inner web width and web colour are read from the chart, not from the
     * data set.
     */
    @Test
    public void radarApplyDrawsOneEntryPerValueWithTheWebWidths() {
        AppDriver app = open(R.id.cl_radar_chart)
                .type(RADAR, R.id.et_radar_x_values, "3,5,7")
                .type(RADAR, R.id.et_radar_legend, "Scores")
                .type(RADAR, R.id.et_radar_width, "2")
                .type(RADAR, R.id.et_radar_inner_width, "4")
                .color(RADAR, R.id.radar_web_color_slider, 2)
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        RadarChart chart = app.activity.findViewById(R.id.chart);
        RadarDataSet set = (RadarDataSet) chart.getData().getDataSets().get(0);
        List<RadarEntry> entries = set.getEntries();
        assertEquals(3, entries.size());
        assertEquals(2f, entries.get(2).getX(), 0f);
        assertEquals(7f, entries.get(2).getY(), 0f);
        assertEquals("Scores", set.getLabel());
        assertEquals(2f, chart.getWebLineWidth(), 0f);
        assertEquals(4f, chart.getWebLineWidthInner(), 0f);
        assertEquals(color(app, RADAR, R.id.radar_web_color_slider), chart.getWebColor());
    }

    /**
     * Two labels for three values are rejected on the labels wrapper, and the data stays the same.
     * A third label lets the apply succeed with three entries.
     */
    @Test
    public void radarCustomLabelsMustMatchTheValues() {
        AppDriver app = open(R.id.cl_radar_chart)
                .type(RADAR, R.id.et_radar_x_values, "3,5,7")
                .type(RADAR, R.id.et_radar_legend, "Scores")
                .check(GENERAL, R.id.check_custom_labels, true)
                .type(GENERAL, R.id.et_labels, "Speed,Power");
        RadarChart chart = app.activity.findViewById(R.id.chart);
        Object demo = chart.getData();

        app.customizationMenu(0);
        assertEquals("Number of values and labels should be equal", app.error(GENERAL, R.id.labels_wrapper));
        assertTrue(app.shown(R.id.layout_customization));
        assertSame(demo, chart.getData());

        app.type(GENERAL, R.id.et_labels, "Speed,Power,Range").customizationMenu(0);
        assertTrue(app.shown(R.id.chart_layout));
        assertEquals(3, chart.getData().getEntryCount());
    }

    /**
     * An outer width of 11 is above the range. Then, with the outer width at 2, an inner width of
     * 0 is below it. Both wrappers show the same message, so the 1 to 10 range holds for each
     * width on its own.
     */
    @Test
    public void radarWidthRangeErrorsNameTheLineWidth() {
        AppDriver app = open(R.id.cl_radar_chart)
                .type(RADAR, R.id.et_radar_x_values, "1,2,3")
                .type(RADAR, R.id.et_radar_legend, "Team")
                .type(RADAR, R.id.et_radar_width, "11")
                .customizationMenu(0);
        // String.valueOf turns a missing error into "null", so a missing message fails the
        // comparison instead of throwing.
        assertEquals("Please insert line width between 1 and 10", String.valueOf(app.error(RADAR, R.id.radar_width_wrapper)));

        app.type(RADAR, R.id.et_radar_width, "2").type(RADAR, R.id.et_radar_inner_width, "0").customizationMenu(0);
        assertEquals("Please insert line width between 1 and 10",
                String.valueOf(app.error(RADAR, R.id.radar_inner_width_wrapper)));
    }
}

/*
 * Checks that each of the twelve chart tiles on the main menu opens the matching chart fragment,
 * with a chart that already holds demo entries and a visible chart layout. TILES and SCREENS are
 * parallel arrays read by index, so their orders must stay matched. NavigationTest also checks its
 * drawer items against SCREENS by index.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;

import com.github.mikephil.charting.charts.Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import maniac.professionalchartsfree.fragments.BarChartFragment;
import maniac.professionalchartsfree.fragments.BarComparisonChartFragment;
import maniac.professionalchartsfree.fragments.BubbleChartFragment;
import maniac.professionalchartsfree.fragments.CandleStickChartFragment;
import maniac.professionalchartsfree.fragments.HorizontalBarChartFragment;
import maniac.professionalchartsfree.fragments.LineAndBarChartFragment;
import maniac.professionalchartsfree.fragments.LineChartFragment;
import maniac.professionalchartsfree.fragments.LineComparisonChartFragment;
import maniac.professionalchartsfree.fragments.PieChartFragment;
import maniac.professionalchartsfree.fragments.RadarChartFragment;
import maniac.professionalchartsfree.fragments.ScatterChartFragment;
import maniac.professionalchartsfree.fragments.StackedBarChartFragment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    /**
     * Tile view ids, in the same order as SCREENS. A new chart has to be added to both arrays at
     * the same index.
     */
    static final int[] TILES = {R.id.cl_line_chart, R.id.cl_bar_chart, R.id.cl_horizontal_bar_chart,
            R.id.cl_pie_chart, R.id.cl_bubble_chart, R.id.cl_line_bar_chart, R.id.cl_line_comparison_chart,
            R.id.cl_bar_comparison_chart, R.id.cl_stacked_bar_chart, R.id.cl_candle_chart, R.id.cl_scatter_chart,
            R.id.cl_radar_chart};
    /**
     * The expected fragment class for each tile index. It is static and package-visible so that
     * NavigationTest can compare its drawer items against the same order.
     */
    static final Class<?>[] SCREENS = {LineChartFragment.class, BarChartFragment.class,
            HorizontalBarChartFragment.class, PieChartFragment.class, BubbleChartFragment.class,
            LineAndBarChartFragment.class, LineComparisonChartFragment.class, BarComparisonChartFragment.class,
            StackedBarChartFragment.class, CandleStickChartFragment.class, ScatterChartFragment.class,
            RadarChartFragment.class};

    @Test
    public void eachTileOpensItsChartScreenWithItsDemoChart() {
        for (int i = 0; i < TILES.length; i++) {
            // A new driver is built for each tile, so every tap starts from the menu and not from
            // the previous chart screen.
            AppDriver app = new AppDriver().tap(TILES[i]);
            assertEquals(SCREENS[i], app.fragment().getClass());
            Chart<?> chart = app.activity.findViewById(R.id.chart);
            // The fragment's simple name is the failure message, so a failure shows which screen
            // came up with an empty chart.
            assertTrue(SCREENS[i].getSimpleName(), chart.getData().getEntryCount() > 0);
            assertTrue(app.shown(R.id.chart_layout));
        }
    }
}

package maniac.professionalchartsfree;

import static org.junit.Assert.*;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineScreenTest {
    @Test
    public void applyDrawsTheLineFromTheFields() {
        AppDriver app = new AppDriver().tap(R.id.cl_line_chart);
        LineChart chart = app.activity.findViewById(R.id.chart);
        assertTrue(chart.getData().getEntryCount() > 0);

        app.chartMenu(0);
        assertTrue(app.shown(R.id.layout_customization));
        app.type(R.id.general_configurations, R.id.et_description, "Sales")
                .type(R.id.line_configurations, R.id.et_line_x_values, "1,2,3")
                .type(R.id.line_configurations, R.id.et_line_y_values, "5,7,9")
                .type(R.id.line_configurations, R.id.et_line_legend, "Units")
                .customizationMenu(0);

        assertTrue(app.shown(R.id.chart_layout));
        LineDataSet set = (LineDataSet) chart.getData().getDataSets().get(0);
        List<Entry> entries = set.getEntries();
        assertEquals(3, entries.size());
        assertEquals(3f, entries.get(2).getX(), 0f);
        assertEquals(9f, entries.get(2).getY(), 0f);
        assertEquals("Units", set.getLabel());
        assertEquals("Sales", chart.getDescription().getText());
    }
}

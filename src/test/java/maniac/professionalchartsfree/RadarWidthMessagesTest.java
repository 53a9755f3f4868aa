package maniac.professionalchartsfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadarWidthMessagesTest {
    @Test
    public void widthRangeErrorsNameTheLineWidth() {
        int radar = R.id.radar_configurations;
        AppDriver app = new AppDriver().tap(R.id.cl_radar_chart).chartMenu(0)
                .type(R.id.general_configurations, R.id.et_description, "Skills")
                .type(radar, R.id.et_radar_x_values, "1,2,3")
                .type(radar, R.id.et_radar_legend, "Team")
                .type(radar, R.id.et_radar_width, "11")
                .customizationMenu(0);
        assertEquals("Please insert line width between 1 and 10",
                String.valueOf(app.error(radar, R.id.radar_width_wrapper)));

        app.type(radar, R.id.et_radar_width, "2").type(radar, R.id.et_radar_inner_width, "0").customizationMenu(0);
        assertEquals("Please insert line width between 1 and 10",
                String.valueOf(app.error(radar, R.id.radar_inner_width_wrapper)));
    }
}

/*
 * Starts the launcher activity under Robolectric with native graphics and asserts its title. It
 * then checks that all twelve menu tiles are visible constraint layouts. Finally it renders the
 * window's decor view into a bitmap, writes it as a PNG under target/screenshots and prints the
 * file's absolute path.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import maniac.professionalchartsfree.activities.MainActivity;

/**
 * The start: the launcher activity shows the menu screen; a screenshot of it goes to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startShowsMenuScreenWithTwelveTiles() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Professional Charts", activity.getTitle().toString());
        // Each id is one chart type's tile. The loop asserts both the view class and isShown, so a
        // tile that exists but is hidden, or is some other kind of view, fails the test.
        int[] tiles = {R.id.cl_line_chart, R.id.cl_bar_chart, R.id.cl_horizontal_bar_chart, R.id.cl_pie_chart,
                R.id.cl_bubble_chart, R.id.cl_line_bar_chart, R.id.cl_line_comparison_chart,
                R.id.cl_bar_comparison_chart, R.id.cl_stacked_bar_chart, R.id.cl_candle_chart,
                R.id.cl_scatter_chart, R.id.cl_radar_chart};
        for (int tile : tiles) {
            View view = activity.findViewById(tile);
            assertTrue(view instanceof ConstraintLayout && view.isShown());
        }

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup. The class's NATIVE graphics mode is
        // what makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // Passes if the folder already exists or is created now. mkdirs returns false for a folder
        // that already exists, so both checks are needed.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if encoding fails. The quality of 100 has no effect on
            // lossless PNG output.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot of the start: " + file.getAbsolutePath());
    }
}

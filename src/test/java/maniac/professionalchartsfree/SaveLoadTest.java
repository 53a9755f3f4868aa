/*
 * Walks through the save/load screen, reached from the line chart screen's customization menu. It
 * covers saving under a name, loading a row back into the line chart form, overwriting on a name
 * clash or from a row, deleting, and keeping each chart type's list separate. Each outcome is
 * asserted on the RecyclerView rows and on the SharedPreference store read with type "all". Saves,
 * loads, overwrites and deletes open a dialog, and the tests answer it through app.answer before
 * asserting.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import maniac.professionalchartsfree.activities.MainActivity;
import maniac.professionalchartsfree.fragments.LineChartFragment;
import maniac.professionalchartsfree.fragments.SaveLoadFragment;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.utilities.SharedPreference;

/** Saving, loading, overwriting and deleting charts on the save/load screen, from a chart screen. */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
    private final AppDriver app = new AppDriver();

    /** The line screen's customization view with this description, then "Save chart". */
    private AppDriver saveScreen(String description) {
        // The tests later read this description back from the store to tell which chart a stored
        // entry holds.
        return app.type(R.id.general_configurations, R.id.et_description, description).customizationMenu(1);
    }

    private AppDriver save(String name) {
        ((EditText) app.screen().findViewById(R.id.et_chart_name)).setText(name);
        return app.tap(R.id.iv_save);
    }

    private RecyclerView list() {
        return app.screen().findViewById(R.id.rv_saved_items);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition finds only rows the RecyclerView has laid out. The
        // lists in these tests hold at most two rows.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowName(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_chart_name)).getText().toString();
    }

    private List<GraphProperties> stored() {
        // Reads every type with a fresh SharedPreference. The result is null when nothing has been
        // saved, which the empty-name test relies on.
        return new SharedPreference().getSavedCharts(app.activity, "all");
    }

    @Test
    public void savedChartIsListedAndLoadsIntoItsScreen() {
        // chartMenu(0) opens the customization form, where the series are typed before the save
        // screen is reached.
        app.tap(R.id.cl_line_chart).chartMenu(0)
                .type(R.id.line_configurations, R.id.et_line_x_values, "1,2,3")
                .type(R.id.line_configurations, R.id.et_line_y_values, "5,7,9");
        saveScreen("Sales");
        assertTrue(app.fragment() instanceof SaveLoadFragment);
        // The empty-list message is shown until a chart has been saved.
        assertTrue(app.shown(R.id.tv_no_saved_charts));

        save("Q1").answer(true);
        assertFalse(app.shown(R.id.tv_no_saved_charts));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Q1", rowName(0));
        assertEquals(1, stored().size());
        assertEquals("line", stored().get(0).getType());
        assertEquals("Sales", stored().get(0).getGeneralProperties().getDescription());

        // Loading returns to the line chart screen with its customization form filled from the
        // stored chart, rather than showing the chart view.
        app.tap(row(0).findViewById(R.id.iv_load)).answer(true);
        assertTrue(app.fragment() instanceof LineChartFragment);
        assertTrue(app.shown(R.id.layout_customization));
        assertEquals("Sales", app.<EditText>find(R.id.general_configurations, R.id.et_description).getText().toString());
        assertEquals("1,2,3", app.<EditText>find(R.id.line_configurations, R.id.et_line_x_values).getText().toString());
        assertEquals("5,7,9", app.<EditText>find(R.id.line_configurations, R.id.et_line_y_values).getText().toString());
        assertEquals("Chart loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameInUseForTheTypeInAnyCaseAsksToOverwrite() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        save("Q1").answer(true);
        app.back();
        saveScreen("Costs");
        // "q1" differs from "Q1" only in case, which counts as the same name for this type and
        // brings up the overwrite dialog.
        save("q1");
        assertEquals("Chart Already Exist!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        app.answer(true);

        // The overwrite replaces the entry instead of adding one. The entry takes the new name's
        // case and the new description.
        assertEquals(1, stored().size());
        assertEquals("q1", stored().get(0).getName());
        assertEquals("Costs", stored().get(0).getGeneralProperties().getDescription());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("q1", rowName(0));
    }

    @Test
    public void emptyNameShowsTheErrorAndSavesNothing() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        save("");
        TextInputLayout wrapper = app.screen().findViewById(R.id.et_chart_name_wrapper);
        assertEquals("Please insert chart name to save chart.", wrapper.getError());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(stored());
    }

    @Test
    public void rowOverwriteStoresTheCurrentChartUnderTheRowsName() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        save("Q1").answer(true);
        save("Q2").answer(true);
        app.back();
        saveScreen("Costs");
        // The list is in save order, so row 0 is Q1.
        app.tap(row(0).findViewById(R.id.iv_overwrite)).answer(true);

        // After the row overwrite, the store puts Q1 after Q2 while the list still shows Q1 at row
        // 0. From here on, list order and store order differ.
        assertEquals(2, stored().size());
        assertEquals("Q2", stored().get(0).getName());
        assertEquals("Q1", stored().get(1).getName());
        assertEquals("Costs", stored().get(1).getGeneralProperties().getDescription());
        assertEquals("Q1", rowName(0));

        // Row 1 is Q2, so after this overwrite both entries hold "Costs". Deleting row 0 then
        // removes Q1, leaving only Q2.
        app.tap(row(1).findViewById(R.id.iv_overwrite)).answer(true);
        app.tap(row(0).findViewById(R.id.iv_delete)).answer(true);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Q2", rowName(0));
        assertEquals(1, stored().size());
        assertEquals("Q2", stored().get(0).getName());
        assertEquals("Costs", stored().get(0).getGeneralProperties().getDescription());
    }

    @Test
    public void rowDeleteRemovesTheChartFromListAndStore() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        save("Q1").answer(true);
        save("Q2").answer(true);
        // Deletes Q1, the first chart saved, while staying on the save screen.
        app.tap(row(0).findViewById(R.id.iv_delete)).answer(true);

        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Q2", rowName(0));
        assertEquals(1, stored().size());
        assertEquals("Q2", stored().get(0).getName());
    }

    @Test
    public void activityRecreatedOnTheSaveScreenStartsAgain() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        // The activity is recreated while the save screen is showing. The new instance must show
        // the main menu, which has the line chart tile.
        app.controller.recreate();
        AppDriver.idle();
        MainActivity recreated = app.controller.get();
        assertNotSame(app.activity, recreated);
        assertNotNull(recreated.findViewById(R.id.cl_line_chart));
    }

    @Test
    public void eachTypeListsOnlyItsOwnCharts() {
        app.tap(R.id.cl_line_chart).chartMenu(0);
        saveScreen("Sales");
        save("Q1").answer(true);
        // The first Back goes from the save screen to the line chart screen, and the second goes
        // back to the menu.
        app.back().back();
        app.tap(R.id.cl_bar_chart).chartMenu(0).customizationMenu(1);
        // The bar chart's save screen lists nothing, although a line chart is already stored.
        assertTrue(app.shown(R.id.tv_no_saved_charts));

        save("Q1");
        // The same name under another type is not a clash, so the plain save confirmation appears
        // instead of the overwrite one.
        assertEquals("Save Confirmation!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        app.answer(true);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(2, stored().size());
        // The bar chart is stored after the line chart, while the bar screen's list holds only the
        // bar chart.
        assertEquals("line", stored().get(0).getType());
        assertEquals("bar", stored().get(1).getType());
    }
}

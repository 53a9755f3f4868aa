/*
 * Checks the rules below the screens directly. SharedPreference's saved-chart list is read by
 * type, ignoring case, and entries are removed by name and type. FieldValidation and FormatValues
 * are run on bare views. The views are built on a started MainActivity but are never attached to
 * its layout. The validators report through their return values and through the error text on the
 * TextInputLayout.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.EditText;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import maniac.professionalchartsfree.activities.MainActivity;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.SharedPreference;

/**
 * The rules the jobs rest on that the screens' tests do not reach: the saved-chart store by type and name,
 * doubled decimals, inclusive size bounds, an empty size, and values that do not parse.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only the name and type, because the store checks below read nothing else.
     */
    private static GraphProperties chart(String name, String type) {
        GraphProperties properties = new GraphProperties();
        properties.setName(name);
        properties.setType(type);
        return properties;
    }

    @Test
    public void savedChartsAreReadByTypeIgnoringCaseAndRemovedByNameAndType() {
        SharedPreference store = new SharedPreference();
        // Before anything is saved, the store returns null rather than an empty list.
        assertNull(store.getSavedCharts(context, "all"));
        store.saveCharts(context, new ArrayList<>(Arrays.asList(
                chart("Sales", "line"), chart("Sales", "bar"), chart("Costs", "line"))));

        // "all", in any case, returns every chart. Other types also match ignoring case, so "Line"
        // finds both line charts and "pie" finds none.
        assertEquals(3, store.getSavedCharts(context, "ALL").size());
        assertEquals(2, store.getSavedCharts(context, "Line").size());
        assertTrue(store.getSavedCharts(context, "pie").isEmpty());

        // The name matches ignoring case but the type must also match. The result is true only
        // when an entry was removed.
        assertTrue(store.removeSavedChart(context, "SALES", "line"));
        assertFalse(store.removeSavedChart(context, "Sales", "pie"));
        ArrayList<GraphProperties> left = store.getSavedCharts(context, "all");
        assertEquals(2, left.size());
        // Order is kept after the removal: the bar chart named Sales comes first, then the line
        // chart named Costs.
        assertEquals("bar", left.get(0).getType());
        assertEquals("Costs", left.get(1).getName());
    }

    @Test
    public void fieldValidationRules() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText field = new EditText(activity);
        TextInputLayout wrapper = new TextInputLayout(activity);
        ScrollView scroll = new ScrollView(activity);

        field.setText("1..2");
        // "1..2" has two adjacent decimal points, so the check returns true and puts the message
        // on the wrapper.
        assertTrue(FieldValidation.checkCommaRepetition(field, scroll, wrapper, scroll));
        assertEquals("You are not allowed to insert two decimals together", wrapper.getError());

        // Both bounds, 8 and 16, are accepted. getSize then holds the value parsed by the last
        // check.
        for (String inRange : new String[]{"8", "16"}) {
            field.setText(inRange);
            assertTrue(FieldValidation.checkForLimit(field, scroll, scroll, wrapper, 8, 16, "range"));
            assertEquals(Integer.parseInt(inRange), FieldValidation.getSize());
        }
        // An empty field passes the limit check and sets the size to 0.
        field.setText("");
        assertTrue(FieldValidation.checkForLimit(field, scroll, scroll, wrapper, 8, 16, "range"));
        assertEquals(0, FieldValidation.getSize());

        field.setText("1,2.5,x");
        // A piece that does not parse becomes 0, so the result still has one float per
        // comma-separated piece.
        assertArrayEquals(new float[]{1f, 2.5f, 0f}, FormatValues.getEntries(activity, field), 0f);
    }
}

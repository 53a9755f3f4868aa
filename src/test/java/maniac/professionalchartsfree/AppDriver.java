package maniac.professionalchartsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import maniac.professionalchartsfree.activities.MainActivity;

/** Drives the app as a user does: taps, typing, menus and dialogs, from the launcher activity. */
public final class AppDriver {
    /**
     * setup() takes the activity through create, start, resume and visible, so the menu screen is
     * laid out before the first tap.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();

    /** Taps a view (a tile, a button, a row's image) and lets the main thread run. */
    public AppDriver tap(int id) {
        return tap(screen().findViewById(id));
    }

    public AppDriver tap(View view) {
        view.performClick();
        // Clicks can queue work such as fragment transactions on the main looper. Running it here
        // lets the next find see the new screen.
        idle();
        return this;
    }

    /** The fragment showing in the activity's content area. */
    public Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    public View screen() {
        // Throws if the current fragment has no view.
        return fragment().requireView();
    }

    public <T extends View> T find(int sectionId, int id) {
        return screen().findViewById(sectionId).findViewById(id);
    }

    /** Taps the visible boom menu button and picks its ham button at index. */
    public AppDriver boom(int bmbId, int index) {
        tap(bmbId);
        // The boom menu's choices are picked from the latest alert dialog, so the tap before this
        // must have opened one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
        return this;
    }

    /** Chart view menu: 0 create, 1 save to gallery, 2 share. */
    public AppDriver chartMenu(int index) {
        return boom(R.id.bmb_chart_view, index);
    }

    /** Customization view menu: 0 apply, 1 save chart. */
    public AppDriver customizationMenu(int index) {
        return boom(R.id.bmb_customization_view, index);
    }

    /**
     * Turns both limit lines on, valued with a lone minus sign and a lone decimal point, applies,
     * and counts the limit lines then on the chart's axes.
     */
    public int applyLimitValuesThatAreNotNumbers() {
        check(R.id.general_configurations, R.id.check_lower_limit_line, true)
                .check(R.id.general_configurations, R.id.check_upper_limit_line, true)
                .type(R.id.lower_limit_line_configurations, R.id.et_limit_line_value, "-")
                .type(R.id.upper_limit_line_configurations, R.id.et_limit_line_value, ".")
                .customizationMenu(0);
        BarLineChartBase<?> chart = activity.findViewById(R.id.chart);
        // Lines on both axes are summed, so a line placed on either axis counts.
        return chart.getAxisLeft().getLimitLines().size() + chart.getXAxis().getLimitLines().size();
    }

    public AppDriver type(int sectionId, int id, String text) {
        // No idle is needed here: the text is only read when an apply runs.
        this.<EditText>find(sectionId, id).setText(text);
        return this;
    }

    public AppDriver check(int sectionId, int id, boolean checked) {
        CheckBox checkBox = find(sectionId, id);
        // performClick, not setChecked, so the app's click listeners run. Clicking only when the
        // state differs makes asking for the current state a no-op.
        if (checkBox.isChecked() != checked) checkBox.performClick();
        return this;
    }

    public AppDriver color(int sectionId, int id, int index) {
        this.<ColorSlider>find(sectionId, id).setSelection(index);
        return this;
    }

    public CharSequence error(int sectionId, int wrapperId) {
        return this.<TextInputLayout>find(sectionId, wrapperId).getError();
    }

    /** Answers the latest dialog: "Yes" (positive) or "No". */
    public AppDriver answer(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return this;
    }

    public boolean shown(int id) {
        View view = activity.findViewById(id);
        // null when the id is not in the current hierarchy. isShown also needs every ancestor to
        // be visible.
        return view != null && view.isShown();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system Back. */
    public AppDriver back() {
        // Goes through the activity's Back handling. Queued work is run afterwards.
        activity.onBackPressed();
        idle();
        return this;
    }
}

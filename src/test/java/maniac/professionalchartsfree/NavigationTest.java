/*
 * Drives the launcher activity through the options menu, the navigation drawer and Back, and
 * checks which fragment ends up shown. It also checks the side effects: a toast when settings are
 * left, the intents started by add-ons, share and rate, and a dialog when rate's intent resolves
 * to nothing. Each test works on its own AppDriver. The menu and drawer helpers call
 * AppDriver.idle() after the action and before anything is asserted.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import maniac.professionalchartsfree.activities.ManageAddonsActivity;
import maniac.professionalchartsfree.fragments.AboutFragment;
import maniac.professionalchartsfree.fragments.LineChartFragment;
import maniac.professionalchartsfree.fragments.MainFragment;
import maniac.professionalchartsfree.fragments.SettingsFragment;

/** Settings, about, the drawer's items and Back, each from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Drawer item ids, in the same order as MenuScreenTest.SCREENS, which the drawer test compares
     * against by index.
     */
    static final int[] CHART_ITEMS = {R.id.nav_line_chart, R.id.nav_bar_chart, R.id.nav_horizontal_bar_chart,
            R.id.nav_pie_chart, R.id.nav_bubble_chart, R.id.nav_line_bar_chart, R.id.nav_line_comparison_chart,
            R.id.nav_bar_comparison_chart, R.id.nav_stacked_bar_chart, R.id.nav_candlestick_chart,
            R.id.nav_scatter_chart, R.id.nav_radar_chart};

    /**
     * JUnit builds a new instance for each test method, so every test gets a new driver.
     */
    private final AppDriver app = new AppDriver();

    private void menu(int id) {
        // Robolectric's shadow clicks the options-menu item as if it were chosen from the action
        // bar.
        shadowOf(app.activity).clickMenuItem(id);
        AppDriver.idle();
    }

    private void drawer(int id) {
        NavigationView navigationView = app.activity.findViewById(R.id.nav_view);
        // Invokes the drawer menu item by its id, so the tests never have to open the drawer
        // first.
        navigationView.getMenu().performIdentifierAction(id, 0);
        AppDriver.idle();
    }

    /** Back, then the frames of the drawer's closing slide, which Robolectric does not draw itself. */
    private void back() {
        app.back();
        DrawerLayout drawer = app.activity.findViewById(R.id.drawer_layout);
        // Runs 60 frames of 16 ms each, about a second of animation time. After each frame,
        // computeScroll lets the drawer's scroller move on.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private boolean checked(int sectionId, int id) {
        return app.<CheckBox>find(sectionId, id).isChecked();
    }

    @Test
    public void settingsSectionsCollapseAndTheirDefaultsReachTheChartScreens() {
        menu(R.id.action_settings);
        assertTrue(app.fragment() instanceof SettingsFragment);
        // Both sections start at the collapsed height from the resources. A first tap on a title
        // expands its section and a second tap folds it back.
        int collapsed = (int) app.activity.getResources().getDimension(R.dimen.collapsed_height);
        View general = app.screen().findViewById(R.id.general_configurations);
        View backup = app.screen().findViewById(R.id.cl_backup);
        assertEquals(collapsed, general.getHeight());
        assertEquals(collapsed, backup.getHeight());
        // The general section is toggled through its title view, and the backup section by tapping
        // the section view itself.
        app.tap(R.id.general_configurations_title).tap(backup);
        assertTrue(general.getHeight() > collapsed);
        assertTrue(backup.getHeight() > collapsed);
        app.tap(R.id.general_configurations_title);
        assertEquals(collapsed, general.getHeight());

        // The current values are read first and then flipped, so the test holds whatever the
        // stored defaults happen to be.
        boolean legend = checked(R.id.general_configurations, R.id.check_legend);
        boolean cubic = checked(R.id.line_configurations, R.id.check_line_cubic);
        app.check(R.id.general_configurations, R.id.check_legend, !legend)
                .check(R.id.line_configurations, R.id.check_line_cubic, !cubic);
        // Leaving settings with Back stores the changed defaults, which the toast confirms.
        back();
        assertEquals("Defaults saved", ShadowToast.getTextOfLatestToast());

        // A newly opened line chart screen must start from the saved defaults, and settings opened
        // again must show the same values.
        app.tap(R.id.cl_line_chart);
        assertEquals(!legend, checked(R.id.general_configurations, R.id.check_legend));
        assertEquals(!cubic, checked(R.id.line_configurations, R.id.check_line_cubic));
        menu(R.id.action_settings);
        assertEquals(!legend, checked(R.id.general_configurations, R.id.check_legend));
        assertEquals(!cubic, checked(R.id.line_configurations, R.id.check_line_cubic));
    }

    @Test
    public void aboutOpensWithItsTitle() {
        menu(R.id.action_about);
        assertTrue(app.fragment() instanceof AboutFragment);
        assertEquals("About", app.activity.getTitle().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndHomeClearsTheBackStack() {
        for (int i = 0; i < CHART_ITEMS.length; i++) {
            drawer(CHART_ITEMS[i]);
            assertEquals(MenuScreenTest.SCREENS[i], app.fragment().getClass());
        }
        drawer(R.id.nav_home);
        assertTrue(app.fragment() instanceof MainFragment);
        // Home must leave no back-stack entries and only one child in content_main, so the chart
        // fragments opened before are not kept stacked.
        assertEquals(0, app.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, ((ViewGroup) app.activity.findViewById(R.id.content_main)).getChildCount());
        assertFalse(((DrawerLayout) app.activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerStartsAddOnsShareAndRate() {
        drawer(R.id.nav_manage_add_on);
        // getNextStartedActivity takes the recorded intent off the shadow, so each later call sees
        // only what the next drawer action started.
        assertEquals(ManageAddonsActivity.class.getName(),
                shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());

        drawer(R.id.nav_share);
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // Share goes through a chooser, and the real send intent travels as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=maniac.professionalchartsfree",
                send.getStringExtra(Intent.EXTRA_TEXT));

        drawer(R.id.nav_rate);
        assertEquals("market://details?id=maniac.professionalchartsfree",
                shadowOf(app.activity).getNextStartedActivity().getDataString());

        // From here on, Robolectric throws when a started intent resolves to no activity, as when
        // no store app is installed. The second rate tap must then show a dialog instead.
        shadowOf(app.activity.getApplication()).checkActivities(true);
        drawer(R.id.nav_rate);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
    }

    @Test
    public void backClosesTheDrawerFirstThenReturnsToTheMenu() {
        app.tap(R.id.cl_line_chart);
        DrawerLayout drawer = app.activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is already open when Back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the drawer and leaves the line chart fragment in place. The
        // second Back returns to the menu.
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(app.fragment() instanceof LineChartFragment);
        back();
        assertTrue(app.fragment() instanceof MainFragment);
    }
}

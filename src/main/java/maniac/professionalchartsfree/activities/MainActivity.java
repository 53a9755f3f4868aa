/*
 * Hosts the toolbar and navigation drawer, and swaps the home, chart, settings and about screens
 * into the layout through FragmentUtils.loadFragment. Each call passes the shared FragmentManager
 * FM and a tag string for that screen. Each drawer or options-menu choice builds a new fragment,
 * stores it in the fragment field and loads it. Back presses close the drawer first, then pop FM's
 * back stack while it holds more than one entry. Permission results for request codes 1 and 2 look
 * up the visible chart by id and either save its image or share it. The drawer also starts a share
 * chooser, store rating and the add-on activity.
 */
package maniac.professionalchartsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.navigation.NavigationView;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.fragments.AboutFragment;
import maniac.professionalchartsfree.fragments.BarChartFragment;
import maniac.professionalchartsfree.fragments.BarComparisonChartFragment;
import maniac.professionalchartsfree.fragments.BubbleChartFragment;
import maniac.professionalchartsfree.fragments.CandleStickChartFragment;
import maniac.professionalchartsfree.fragments.HorizontalBarChartFragment;
import maniac.professionalchartsfree.fragments.LineAndBarChartFragment;
import maniac.professionalchartsfree.fragments.LineChartFragment;
import maniac.professionalchartsfree.fragments.LineComparisonChartFragment;
import maniac.professionalchartsfree.fragments.MainFragment;
import maniac.professionalchartsfree.fragments.PieChartFragment;
import maniac.professionalchartsfree.fragments.RadarChartFragment;
import maniac.professionalchartsfree.fragments.ScatterChartFragment;
import maniac.professionalchartsfree.fragments.SettingsFragment;
import maniac.professionalchartsfree.fragments.StackedBarChartFragment;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.FragmentUtils;

/**
 * Main activity of the app.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the fragment most recently created by onCreate's setup or a menu choice. Each choice
     * overwrites it, and it is only passed on to loadFragment.
     */
    private Fragment fragment = null;
    /**
     * This one manager is used by every loadFragment call and by onBackPressed, which reads its
     * back-stack count.
     */
    private final FragmentManager FM = getSupportFragmentManager();
    /**
     * Set to this activity in onCreate. It is used as the Context for starting the add-on screen,
     * showing alerts and saving or sharing chart images.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        context = this;
        // Must run after setContentView, because initializeViews finds the toolbar, drawer and
        // navigation view by id in the inflated layout.
        initializeViews();
    }

    /**
     * Initalize the variables and actions across the activity
     */
    private void initializeViews() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar button. Registering the toggle as the drawer listener and
        // calling syncState keeps the toolbar icon matched to whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the drawer menu icons in their own colours instead of one applied
        // tint.
        navigationView.setItemIconTintList(null);

        fragment = MainFragment.newInstance();
        // The first screen is loaded with flags false, true. The drawer's Home item passes true,
        // true, and every other screen passes true, false.
        FragmentUtils.loadFragment(FM, fragment, getString(R.string.main_fragment_tag), false, true);
    }

    /**
     * {inheritDoc}
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The open drawer takes the back press first, so the fragment stack is untouched until the
        // drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With more than one back-stack entry, the top one is popped. Otherwise the press goes
            // to the default handling.
            if (FM.getBackStackEntryCount() > 1) {
                FM.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * {inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.right_menu, menu);
        // Returning true makes the inflated right_menu items visible.
        return true;
    }

    /**
     * {inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only settings and about are handled. Any other id still returns true below, so the click
        // counts as consumed.
        if (id == R.id.action_settings) {
            fragment = SettingsFragment.newInstance();
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.settings_fragment_tag), true, false);

        } else if (id == R.id.action_about) {
            fragment = AboutFragment.newInstance();
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.about_fragment_tag), true, false);
        }

        return true;
    }

    /**
     * {inheritDoc}
     */

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Every branch below creates a new fragment instance, even when a screen with the same tag
        // is already showing.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Home is built with the constructor here, while onCreate uses
            // MainFragment.newInstance().
            fragment = new MainFragment();
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.main_fragment_tag), true, true);

        } else if (id == R.id.nav_line_chart) {
            // Each chart screen opened from the drawer gets null as its newInstance argument. What
            // null means is decided inside each fragment.
            fragment = LineChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.line_fragment_tag), true, false);

        } else if (id == R.id.nav_bar_chart) {
            fragment = BarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.bar_fragment_tag), true, false);

        } else if (id == R.id.nav_pie_chart) {
            fragment = PieChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.pie_fragment_tag), true, false);

        } else if (id == R.id.nav_horizontal_bar_chart) {
            fragment = HorizontalBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.horizontal_bar_fragment_tag), true, false);

        } else if (id == R.id.nav_line_bar_chart) {
            fragment = LineAndBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.line_bar_fragment_tag), true, false);

        } else if (id == R.id.nav_bubble_chart) {
            fragment = BubbleChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.bubble_fragment_tag), true, false);

        } else if (id == R.id.nav_radar_chart) {
            fragment = RadarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.radar_fragment_tag), true, false);

        } else if (id == R.id.nav_scatter_chart) {
            fragment = ScatterChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.scatter_fragment_tag), true, false);

        } else if (id == R.id.nav_line_comparison_chart) {
            fragment = LineComparisonChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.line_comparison_fragment_tag), true, false);

        } else if (id == R.id.nav_bar_comparison_chart) {
            fragment = BarComparisonChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.bar_comparison_fragment_tag), true, false);

        } else if (id == R.id.nav_candlestick_chart) {
            fragment = CandleStickChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.candle_stick_fragment_tag), true, false);

        } else if (id == R.id.nav_stacked_bar_chart) {
            fragment = StackedBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(FM, fragment, getString(R.string.stacked_bar_fragment_tag), true, false);

        } else if (id == R.id.nav_share) {
            // Plain-text share whose subject is the app name and whose text is a store link built
            // from the running package name. It is shown through a chooser titled with share_app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_app)));

        } else if (id == R.id.nav_rate) {
            // Rating is handed to the shared Utilities instance, with this activity as the
            // context.
            ProfessionalCharts.utils.launchMarket(this);

        } else if (id == R.id.nav_manage_add_on) {
            // Add-ons open as a separate activity rather than a fragment, so FM's back stack is
            // not changed.
            Intent intent = new Intent(context, ManageAddonsActivity.class);
            context.startActivity(intent);

        }

        // This runs after every branch, including ids that match nothing, so the drawer always
        // closes. Returning true marks the tapped item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * {inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 1 and 2 must match the request codes used where the permission was requested. Code
        // 1 saves the chart image and code 2 shares it. Other codes are ignored.
        switch (requestCode) {

            case 1: {
                // if request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // R.id.chart is looked up in this activity's view hierarchy, so it finds the
                    // chart in whichever chart fragment is showing. A timestamp from
                    // FormatValues.timeStamp() is passed with it to saveImage.
                    Chart chart = findViewById(R.id.chart);
                    ChartSnapshot.saveImage(context, FormatValues.timeStamp(), chart);

                } else {

                    // permission denied! Disable the
                    // functionality that depends on this permission.
                    ProfessionalCharts.utils.showAlert(context, getString(R.string.write_storage_permission));
                }
                break;
            }
            case 2: {
                // if request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Chart chart = findViewById(R.id.chart);
                    // Same lookup as code 1, but the chart is passed to shareChart without a
                    // timestamp.
                    ChartSnapshot.shareChart(context, chart);

                } else {

                    // permission denied! Disable the
                    // functionality that depends on this permission.
                    ProfessionalCharts.utils.showAlert(context, getString(R.string.write_storage_permission));
                }
                break;
            }
        }

    }

}

/*
 * Shows a menu of twelve tappable chart tiles, and each tap opens the matching chart screen.
 * onCreateView inflates the layout, takes the host activity's support FragmentManager, looks up
 * the tiles and then wires their listeners. That order matters because the listeners read both the
 * tile fields and fm. Each listener builds a new chart fragment with no arguments and passes it,
 * with a tag string, to FragmentUtils.loadFragment. onViewCreated then sets the activity title
 * back to the app name.
 */
package maniac.professionalchartsfree.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.FragmentUtils;

public class MainFragment extends Fragment {
    /**
     * Support FragmentManager of the host activity, set in onCreateView before any listener
     * exists, so every tap has a manager to use.
     */
    private FragmentManager fm;
    /**
     * Holds the chart fragment built by the most recent tap; each tap replaces it.
     */
    private Fragment fragment;
    /**
     * Tile containers, one per chart type, filled by initializeViews from the inflated layout.
     */
    private ConstraintLayout clLineChart, clBarChart, clPieChart, clBubbleChart, clCandleStickChart,
            clScatterChart, clRadarChart, clStackedBarChart, clBarComparisonChart, clLineComparisonChart,
            clHorizontalBarChart, clLineBarChart;

    /**
     * Empty public constructor, which Android needs so it can recreate the fragment from saved
     * state.
     */
    public MainFragment() {
    }

    public static Fragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // requireNonNull throws a NullPointerException here if the fragment is not attached to an
        // activity, instead of failing later inside a listener.
        fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        // Views must be found before listeners are set, or the setOnClickListener calls below
        // would run on null fields.
        initializeViews(view);
        initializeClickListeners();
        return view;
    }

    /**
     * This method will implement click listener for views
     */
    private void initializeClickListeners() {
        // Every tile follows the same pattern: a chart fragment created with a null argument, its
        // own tag from string resources, and the same two boolean flags passed to loadFragment.
        clLineChart.setOnClickListener(v -> {
            fragment = LineChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.line_fragment_tag), true, false);
        });
        clBarChart.setOnClickListener(v -> {
            fragment = BarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.bar_fragment_tag), true, false);
        });
        clHorizontalBarChart.setOnClickListener(v -> {
            fragment = HorizontalBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.horizontal_bar_fragment_tag), true, false);
        });
        clPieChart.setOnClickListener(v -> {
            fragment = PieChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.pie_fragment_tag), true, false);
        });
        clBubbleChart.setOnClickListener(v -> {
            fragment = BubbleChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.bubble_fragment_tag), true, false);
        });
        clLineBarChart.setOnClickListener(v -> {
            fragment = LineAndBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.line_bar_fragment_tag), true, false);
        });
        clLineComparisonChart.setOnClickListener(v -> {
            fragment = LineComparisonChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.line_comparison_fragment_tag), true, false);
        });
        clBarComparisonChart.setOnClickListener(v -> {
            fragment = BarComparisonChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.bar_comparison_fragment_tag), true, false);
        });
        clStackedBarChart.setOnClickListener(v -> {
            fragment = StackedBarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.stacked_bar_fragment_tag), true, false);
        });
        clCandleStickChart.setOnClickListener(v -> {
            fragment = CandleStickChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.candle_stick_fragment_tag), true, false);
        });
        clScatterChart.setOnClickListener(v -> {
            fragment = ScatterChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.scatter_fragment_tag), true, false);
        });
        clRadarChart.setOnClickListener(v -> {
            fragment = RadarChartFragment.newInstance(null);
            FragmentUtils.loadFragment(fm, fragment, getString(R.string.radar_fragment_tag), true, false);
        });
    }

    /**
     * this method will initialize the views
     *
     * @param view This is the view of this fragment
     */
    //initialize the views
    private void initializeViews(View view) {
        // findViewById returns null if the id is not in fragment_main, and
        // initializeClickListeners would then throw when it sets that tile's listener.
        clLineChart = view.findViewById(R.id.cl_line_chart);
        clBarChart = view.findViewById(R.id.cl_bar_chart);
        clHorizontalBarChart = view.findViewById(R.id.cl_horizontal_bar_chart);
        clPieChart = view.findViewById(R.id.cl_pie_chart);
        clBubbleChart = view.findViewById(R.id.cl_bubble_chart);
        clLineBarChart = view.findViewById(R.id.cl_line_bar_chart);
        clLineComparisonChart = view.findViewById(R.id.cl_line_comparison_chart);
        clBarComparisonChart = view.findViewById(R.id.cl_bar_comparison_chart);
        clStackedBarChart = view.findViewById(R.id.cl_stacked_bar_chart);
        // The candle stick field maps to the id cl_candle_chart, which is shorter than the field
        // name.
        clCandleStickChart = view.findViewById(R.id.cl_candle_chart);
        clScatterChart = view.findViewById(R.id.cl_scatter_chart);
        clRadarChart = view.findViewById(R.id.cl_radar_chart);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time this fragment's view is created, so the title shows the app name on the
        // menu even if a chart screen changed it.
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.app_name));
    }

    @Override
    public void onDestroyView() {
        // Only defers to the superclass; the tile fields keep their view references after this
        // call.
        super.onDestroyView();
    }
}

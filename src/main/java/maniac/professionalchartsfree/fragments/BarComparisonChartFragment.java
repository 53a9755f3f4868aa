/*
 * Builds a two-series grouped bar chart from a form the user fills in, and lets the user save,
 * load, share or export it. onCreateView reads an optional GraphProperties from the arguments,
 * wraps the form sections in five configuration objects (general, primary bars, secondary bars,
 * lower and upper limit lines) and sets up two boom menus. The apply button runs validateFields,
 * which hands off to setValuesWithLabels or setValuesWithoutLabels. Those fill barEntries and
 * barEntries2, switch to the chart view and call setGraph to draw. isCustomizationViewEnabled
 * tracks which of the two views is showing so that onResume can restore it.
 */
package maniac.professionalchartsfree.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.interfaces.BoomMenuButtonInterface;
import maniac.professionalchartsfree.interfaces.SaveLoadInterface;
import maniac.professionalchartsfree.interfaces.SwitchViewsInterface;
import maniac.professionalchartsfree.models.BarConfigurations;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Serves as the boom listener for both of its menus, so every menu event in this class arrives
 * through the callbacks near the end.
 */
public class BarComparisonChartFragment
        extends Fragment
        implements BoomMenuButtonInterface,
        SwitchViewsInterface,
        SaveLoadInterface,
        OnBoomListener {

    /**
     * Set in onCreateView before any configuration object or menu is built, since all of them read
     * resources or parse input through it.
     */
    private Context context;

    /**
     * Handed to every SwitchViews call, which takes the activity along with the field or view it
     * works on.
     */
    private FragmentActivity fragmentActivity;

    /**
     * The chart view menu holds create, save-to-gallery and share; the customization view menu
     * holds apply and save.
     */
    private BoomMenuButton bmbChartView,
            bmbCustomizationView;

    /**
     * Entries for the primary data set, rebuilt by each successful apply; setGraph reads both
     * lists, so they must be filled before it runs.
     */
    private ArrayList<BarEntry> barEntries;
    /**
     * Entries for the secondary data set. They share x positions with barEntries because both
     * lists are built from the same x values or label indexes.
     */
    private ArrayList<BarEntry> barEntries2;

    private BarChart barChart;

    /**
     * Given to each FieldValidation call so that the failing field can be brought into view.
     */
    private ScrollView mainScroll;

    private GeneralConfigurations generalConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;
    /**
     * The primary and secondary forms use the same class and are told apart only by their layout
     * id and title string, which are set in onCreateView.
     */
    private BarConfigurations primaryBarConfigurations,
            secondaryBarConfigurations;

    /**
     * Null when the fragment opens a new chart; otherwise its values are copied into the form by
     * loadGraph.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * The same padding of 20 on each side is shared by every menu button image.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);

    /**
     * Holds the return value of the last SwitchViews.showChartView or showCustomizationView call.
     * It lives on the fragment, not on the view, so it survives when the view is rebuilt.
     */
    private boolean isCustomizationViewEnabled = false;

    /**
     * Saves the properties under the key that loadBundle reads. Creating the fragment any other
     * way leaves it without arguments, and loadBundle would then throw a NullPointerException. A
     * null argument is allowed and means no graph to load.
     */
    public static BarComparisonChartFragment newInstance(GraphProperties loadedGraphProperties) {
        BarComparisonChartFragment myFragment = new BarComparisonChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);

        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * The order of steps matters here: context and the arguments come first, the configuration
     * objects need the inflated view, and loadGraph runs last because it writes into those
     * objects.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View dataView = inflater.inflate(R.layout.fragment_bar_comparison_chart, container, false);

        // Getting context
        context = getContext();

        // Taken once here and reused by every later SwitchViews call.
        fragmentActivity = getActivity();

        // Must run before the null check on loadedGraphProperties further down.
        loadBundle();

        barChart = dataView.findViewById(R.id.chart);

        mainScroll = dataView.findViewById(R.id.bar_comparison_chart_main_scroll);

        bmbChartView = dataView.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = dataView.findViewById(R.id.bmb_customization_view);

        // Each configuration object binds to its own section of dataView, so they can only be
        // built after inflation.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, dataView);

        primaryBarConfigurations = new BarConfigurations(getActivity(), context, dataView, R.id.primary_bars_configurations, getString(R.string.primary_bar_config));
        secondaryBarConfigurations = new BarConfigurations(getActivity(), context, dataView, R.id.secondary_bars_configurations, getString(R.string.secondary_bar_config));

        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, dataView);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, dataView);

        // Both menu builders capture dataView in their button listeners, so later clicks act on
        // this inflated layout.
        configureChartViewMenu(dataView);

        configureCustomizationViewMenu(dataView);

        // Fills the form and switches to the customization view. It does not draw: the chart keeps
        // the demo graph from onViewCreated until the user applies the form.
        if (loadedGraphProperties != null) {
            loadGraph(dataView, loadedGraphProperties);
        }

        return dataView;
    }

    /**
     * The cast matches the Serializable put by newInstance. requireNonNull fails when the fragment
     * was created without arguments.
     */
    private void loadBundle() {
        loadedGraphProperties = (GraphProperties) Objects.requireNonNull(getArguments()).getSerializable("loaded_graph_properties");
    }

    /**
     * Puts the user back on the form when they return with it open, for example from
     * SaveLoadFragment through the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    /**
     * Runs after onCreateView, so barChart is already bound when the demo graph is drawn into it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is a fixed string here, not a string resource.
        Objects.requireNonNull(getActivity()).setTitle("Bar Comparison Chart");

        // Loading the demo graph present in Professional Charts
        ProfessionalCharts.utils.barComparisonDemoGraph(context, barChart);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. Each failure calls
     * SwitchViews.configureBackButton with the failing field, and the chart is not redrawn.
     * ResetErrors clears earlier error marks first, so only the current failure stays flagged.
     */
    private void validateFields(View dataView) {
        ResetErrors.reset(context, dataView, generalConfigurations, primaryBarConfigurations, secondaryBarConfigurations);

        // Runs before the branches below read flags from getGeneralProperties and
        // getBarChartProperties.
        configureChecks();

        // The description text is required even when the description display is turned off.
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        // Primary x values are checked only without custom labels, because the label path places
        // bars by index and ignores this field. The secondary form has no x check because both
        // data sets use the primary x values.
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            if (FieldValidation.checkForError(primaryBarConfigurations.getEtBarXVals(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarXValuesWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            } else if (FieldValidation.checkCommaRepetition(primaryBarConfigurations.getEtBarXVals(), mainScroll, primaryBarConfigurations.getBarXValuesWrapper(), primaryBarConfigurations.getBarsConfigurationsLayout())) {
                SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            } else if (!FieldValidation.checkAscending(FormatValues.getEntries(context, primaryBarConfigurations.getEtBarXVals()), primaryBarConfigurations.getEtBarXVals(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarXValuesWrapper())) {
                SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
        }

        // From here on, checkForLimit returning true means the size is valid, and only that branch
        // continues to the secondary form and then to drawing.
        if (FieldValidation.checkForError(primaryBarConfigurations.getEtBarYVals(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarYValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarYVals(), fragmentActivity);
        } else if (FieldValidation.checkCommaRepetition(primaryBarConfigurations.getEtBarYVals(), mainScroll, primaryBarConfigurations.getBarYValuesWrapper(), primaryBarConfigurations.getBarsConfigurationsLayout())) {
            SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarYVals(), fragmentActivity);
        } else if (FieldValidation.checkForError(primaryBarConfigurations.getEtBarLegend(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarLegend(), fragmentActivity);
        } else if (FieldValidation.checkForLimit(primaryBarConfigurations.getEtBarValueSize(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {

            // getSize returns what the last checkForLimit call stored. A value of 0 falls back to
            // 8, the bottom of the allowed range of 8 to 16.
            if (FieldValidation.getSize() != 0) {
                primaryBarConfigurations.getBarChartProperties().setBarValueSize(FieldValidation.getSize());
            } else {
                primaryBarConfigurations.getBarChartProperties().setBarValueSize(8);
            }

            // The secondary form goes through the same chain of checks as the primary form: y
            // values, comma repetition, legend, then value size.
            if (FieldValidation.checkForError(secondaryBarConfigurations.getEtBarYVals(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), secondaryBarConfigurations.getBarYValuesWrapper(), "Please provide values for yAxis")) {
                SwitchViews.configureBackButton(secondaryBarConfigurations.getEtBarYVals(), fragmentActivity);
            } else if (FieldValidation.checkCommaRepetition(secondaryBarConfigurations.getEtBarYVals(), mainScroll, secondaryBarConfigurations.getBarYValuesWrapper(), secondaryBarConfigurations.getBarsConfigurationsLayout())) {
                SwitchViews.configureBackButton(secondaryBarConfigurations.getEtBarYVals(), fragmentActivity);
            } else if (FieldValidation.checkForError(secondaryBarConfigurations.getEtBarLegend(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), secondaryBarConfigurations.getBarLegendWrapper(), "Please provide text to display on legend")) {
                SwitchViews.configureBackButton(secondaryBarConfigurations.getEtBarLegend(), fragmentActivity);
            } else if (FieldValidation.checkForLimit(secondaryBarConfigurations.getEtBarValueSize(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), secondaryBarConfigurations.getBarValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {

                if (FieldValidation.getSize() != 0) {
                    secondaryBarConfigurations.getBarChartProperties().setBarValueSize(FieldValidation.getSize());
                } else {
                    secondaryBarConfigurations.getBarChartProperties().setBarValueSize(8);
                }

                // Both data paths reach setGraph only after their own count checks pass.
                if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
                    setValuesWithLabels(dataView);
                } else {
                    setValuesWithoutLabels(dataView);
                }
            } else {
                // Reached when the secondary value size is outside 8 to 16.
                SwitchViews.configureBackButton(secondaryBarConfigurations.getEtBarValueSize(), fragmentActivity);
            }
        } else {
            // Reached when the primary value size is outside 8 to 16.
            SwitchViews.configureBackButton(primaryBarConfigurations.getEtBarValueSize(), fragmentActivity);
        }
    }

    /**
     * Builds the two entry lists from the primary x values, pairing them first with primary y and
     * then with secondary y. With x "1,2,3", primary y "5,6,7" and secondary y "4,4", the first
     * list is rebuilt, but the second check then fails. barEntries2 keeps its old contents and the
     * chart is not redrawn.
     */
    private void setValuesWithoutLabels(View dataView) {
        float[] xVals = FormatValues.getEntries(context, primaryBarConfigurations.getEtBarXVals());
        float[] yVals = FormatValues.getEntries(context, primaryBarConfigurations.getEtBarYVals());

        // An empty x list or a count mismatch goes to checkNumberOfEntries, which marks the field
        // at fault. That field is passed on so the back button refers to it.
        if (xVals.length == 0 || xVals.length != yVals.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(xVals, yVals, primaryBarConfigurations.getEtBarXVals(), primaryBarConfigurations.getEtBarYVals(), mainScroll, primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarXValuesWrapper(), primaryBarConfigurations.getBarYValuesWrapper(), "Number of xAxis values should be equal to number of yAxis values", "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
            return;
        }

        barEntries = new ArrayList<>();

        // The lengths are equal here, so every index is valid in both arrays. If one pair fails,
        // its message is shown as a toast and the loop goes on with the next pair.
        for (int i = 0; i < xVals.length; i++) {
            try {
                barEntries.add(new BarEntry(xVals[i], yVals[i]));
            } catch (Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // The x values are parsed again from the same primary field, so both entry lists get
        // identical x positions.
        xVals = FormatValues.getEntries(context, primaryBarConfigurations.getEtBarXVals());
        yVals = FormatValues.getEntries(context, secondaryBarConfigurations.getEtBarYVals());

        if (xVals.length == 0 || xVals.length != yVals.length) {
            // The common-x variant gets both layouts because the x field is in the primary form
            // and the y field is in the secondary form.
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(xVals, yVals, primaryBarConfigurations.getEtBarXVals(), secondaryBarConfigurations.getEtBarYVals(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarXValuesWrapper(), secondaryBarConfigurations.getBarYValuesWrapper(), "Number of xAxis values should be equal to number of yAxis values", "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
            return;
        }

        barEntries2 = new ArrayList<>();

        for (int i = 0; i < xVals.length; i++) {
            try {
                barEntries2.add(new BarEntry(xVals[i], yVals[i]));
            } catch (Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // The view switches before setGraph draws, and isCustomizationViewEnabled becomes whatever
        // showChartView returns.
        showChartView(dataView);

        setGraph();
    }

    /**
     * Places both series at indexes 0 to n−1, and the custom labels name each index. With labels
     * "Q1,Q2,Q3", primary y "4,5,6" and secondary y "3,2,1", the entries are (0,4), (1,5), (2,6)
     * and (0,3), (1,2), (2,1).
     */
    private void setValuesWithLabels(View dataView) {
        float[] yVals1 = FormatValues.getEntries(context, primaryBarConfigurations.getEtBarYVals());
        float[] yVals2 = FormatValues.getEntries(context, secondaryBarConfigurations.getEtBarYVals());

        // String.split drops trailing empty strings. Text made only of commas gives a length of 0,
        // while empty text gives a single empty label.
        String[] labels = generalConfigurations.getEtLabels().getText().toString().split(",");

        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
        } else if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
        } else if (yVals1.length != yVals2.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(yVals1, yVals2, primaryBarConfigurations.getEtBarYVals(), secondaryBarConfigurations.getEtBarYVals(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarsConfigurationsLayout(), primaryBarConfigurations.getBarYValuesWrapper(), secondaryBarConfigurations.getBarYValuesWrapper(), "Number of yAxis values of 1st bar data set should be equal to number of provided labels", "Number of yAxis values of 2nd bar data set should be equal to number of provided labels"), fragmentActivity);
        } else if (labels.length == 0 || yVals2.length != labels.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yVals2, labels, secondaryBarConfigurations.getEtBarYVals(), generalConfigurations.getEtLabels(), mainScroll, secondaryBarConfigurations.getBarsConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), secondaryBarConfigurations.getBarYValuesWrapper(), generalConfigurations.getLabelsWrapper(), "Number of yValues are less than provided labels", "Number of labels are less than provided number of yValues"), fragmentActivity);
        } else {
            barEntries = new ArrayList<>();
            barEntries2 = new ArrayList<>();

            // The lengths are equal at this point, so yVals1[i] stays in range. A failure is shown
            // as a toast and that index is skipped.
            for (int i = 0; i < yVals2.length; i++) {
                try {
                    barEntries2.add(new BarEntry(i, yVals2[i]));
                    barEntries.add(new BarEntry(i, yVals1[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            showChartView(dataView);

            setGraph();
        }
    }

    /**
     * Styles both data sets and the chart from the current form state, then groups and redraws.
     * Every toggle is first set to off and turned on only when its flag is set, so each apply
     * fully overwrites the previous settings.
     */
    private void setGraph() {
        BarDataSet barDataSet1 = new BarDataSet(barEntries, primaryBarConfigurations.getEtBarLegend().getText().toString());

        barDataSet1.setValueTextSize(primaryBarConfigurations.getBarChartProperties().getBarValueSize());
        barDataSet1.setValueTextColor(primaryBarConfigurations.getBarValueColorSlider().getSelectedColor());

        // Values are hidden unless the primary form enables them.
        barDataSet1.setDrawValues(false);
        if (primaryBarConfigurations.getBarChartProperties().getBarValuesEnabled()) {
            barDataSet1.setDrawValues(true);
        }

        barDataSet1.setColors(primaryBarConfigurations.getBarColorSlider().getSelectedColor());

        // With multiple colors on, the preset palette replaces the single colour chosen above.
        if (primaryBarConfigurations.getBarChartProperties().getMultiColorsEnabled()) {
            barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        }

        BarDataSet barDataSet2 = new BarDataSet(barEntries2, secondaryBarConfigurations.getEtBarLegend().getText().toString());

        barDataSet2.setValueTextSize(secondaryBarConfigurations.getBarChartProperties().getBarValueSize());
        barDataSet2.setValueTextColor(secondaryBarConfigurations.getBarValueColorSlider().getSelectedColor());

        barDataSet2.setDrawValues(false);
        if (secondaryBarConfigurations.getBarChartProperties().getBarValuesEnabled()) {
            barDataSet2.setDrawValues(true);
        }

        barDataSet2.setColors(secondaryBarConfigurations.getBarColorSlider().getSelectedColor());

        if (secondaryBarConfigurations.getBarChartProperties().getMultiColorsEnabled()) {
            barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);
        }

        // One group per primary entry: the x values in plain mode, the labels in label mode, where
        // the x field is not used.
        int xAxisMaxValue = barEntries.size();

        BarData data = new BarData(barDataSet1, barDataSet2);

        // Legend, description, both y axes and the x axis all follow the same pattern: off first,
        // then on if enabled.
        barChart.getLegend().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            barChart.getLegend().setEnabled(true);
        }

        barChart.getDescription().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            barChart.getDescription().setEnabled(true);
        }

        barChart.getAxisRight().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            barChart.getAxisRight().setEnabled(true);
        }

        barChart.getAxisLeft().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            barChart.getAxisLeft().setEnabled(true);
        }

        // If neither the top nor the bottom axis flag is set, the x axis stays disabled.
        barChart.getXAxis().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Clears the lines from the previous apply first, so repeated applies do not stack limit
        // lines. Both setup calls then add lines again.
        resetLimitLines();

        setupLowerLimitLine();

        setupUpperLimitLine();

        XAxis xAxis = barChart.getXAxis();

        // A granularity of 1 keeps axis labels on whole steps, one per group, so label index i
        // lines up with group i.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setDrawGridLines(false);

        // The axis maximum is the number of groups. With grouping, the groups fill [0, n), so the
        // last group ends exactly at this maximum.
        xAxis.setAxisMaximum(xAxisMaxValue);

        barChart.setDrawMarkers(false);

        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            barChart.setDrawMarkers(true);

            // The offset centres the marker horizontally on the touched point and lifts it 25
            // above the marker's own height.
            CustomMarkerView markerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            markerView.setOffset(-markerView.getWidth() / 2f, -markerView.getHeight() - 25);
            barChart.setMarker(markerView);
        }

        // Axis text comes from the custom labels or from the primary x field's text, read in index
        // order. The x numbers therefore act as names and not as positions.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(ProfessionalCharts.utils.getLabelEntries(generalConfigurations.getEtLabels())));
        } else {
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(ProfessionalCharts.utils.getLabelEntries(primaryBarConfigurations.getEtBarXVals())));
        }

        barChart.getXAxis().setDrawGridLines(false);

        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            barChart.getXAxis().setDrawGridLines(true);
        }

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);

        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            barChart.getAxisLeft().setDrawGridLines(true);
            barChart.getAxisRight().setDrawGridLines(true);
        }

        // setDrawValueAboveBar applies to the whole chart, so only the primary form's
        // inside-values flag decides placement for both data sets.
        barChart.setDrawValueAboveBar(true);

        if (primaryBarConfigurations.getBarChartProperties().getInsideValuesEnabled()) {
            barChart.setDrawValueAboveBar(false);
        }

        barChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());

        // setData must come before the two calls below, which work on the chart's current BarData.
        barChart.setData(data);

        // The bar width is set before grouping because groupBars uses it. Each group spans (0.25 +
        // 0.05) × 2 sets + 0.4 = 1.0 unit, starting at x = 0.
        barChart.getBarData().setBarWidth(0.25f);
        barChart.groupBars(0, 0.4f, 0.05f);

        // notifyDataSetChanged and invalidate recompute the chart's bounds for the new data and
        // redraw it.
        barChart.getData().setHighlightEnabled(true);

        barChart.notifyDataSetChanged();

        barChart.invalidate();
    }

    /**
     * Stores the value and label in the upper line's properties, then adds a LimitLine to the
     * chart when the value is not 0. With several numbers typed, only the first is used: "3,5" is
     * stored as "3.0".
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            // Empty text stores "0", which skips the line below.
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }

            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            // A value of 0 means no line. Text that is not numeric was reported with a toast and
            // stored as 0 above.
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());

                upperLimitLine.setEnabled(true);

                // (p + s) / 2 averages the primary and secondary value text sizes, and the width is
                // half that average. For example, sizes 8 and 16 give a text size of 12 and a line
                // width of 6.
                upperLimitLine.setLineWidth((primaryBarConfigurations.getBarChartProperties().getBarValueSize() + secondaryBarConfigurations.getBarChartProperties().getBarValueSize()) / 4f);
                upperLimitLine.setTextSize((primaryBarConfigurations.getBarChartProperties().getBarValueSize() + secondaryBarConfigurations.getBarChartProperties().getBarValueSize()) / 2f);

                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                // The x axis flag wins when it is set. With neither flag set, the x axis is chosen
                // and its checkbox and property are ticked, so the form and any saved chart show
                // where the line went.
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    // On the x axis the value is read in group units, where group i spans i to
                    // i+1.
                    barChart.getXAxis().addLimitLine(upperLimitLine);
                } else {
                    if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                        barChart.getAxisLeft().addLimitLine(upperLimitLine);
                    } else {
                        upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                        upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                        barChart.getXAxis().addLimitLine(upperLimitLine);
                    }
                }
            }
        }
    }

    /**
     * Only the left y axis and the x axis get limit lines in the setup methods, so those are the
     * two axes cleared.
     */
    private void resetLimitLines() {
        barChart.getAxisLeft().removeAllLimitLines();
        barChart.getXAxis().removeAllLimitLines();
    }

    /**
     * Follows the same steps as setupUpperLimitLine, using the lower-limit form, properties and
     * colour.
     */
    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }

            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());

                lowerLimitLine.setEnabled(true);

                // Uses the same width and text-size rule as the upper line, so both lines scale
                // together with the bar value sizes.
                lowerLimitLine.setLineWidth((primaryBarConfigurations.getBarChartProperties().getBarValueSize() + secondaryBarConfigurations.getBarChartProperties().getBarValueSize()) / 4f);
                lowerLimitLine.setTextSize((primaryBarConfigurations.getBarChartProperties().getBarValueSize() + secondaryBarConfigurations.getBarChartProperties().getBarValueSize()) / 2f);

                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    barChart.getXAxis().addLimitLine(lowerLimitLine);
                } else {
                    if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                        barChart.getAxisLeft().addLimitLine(lowerLimitLine);
                    } else {
                        // With neither axis flag set, the x axis is chosen and recorded in the
                        // checkbox and properties, as for the upper line.
                        lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                        lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                        barChart.getXAxis().addLimitLine(lowerLimitLine);
                    }
                }
            }
        }
    }

    /**
     * Collects the whole form into a new GraphProperties for saving. The order matches loadGraph.
     * Nothing here validates the fields, so an unapplied or invalid form is saved as it stands.
     */
    @Override
    public GraphProperties getGraphProperties() {
        // Runs before any save call reads its flags, as in validateFields.
        configureChecks();

        GraphProperties graphProperties = new GraphProperties();

        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);

        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        primaryBarConfigurations.saveBarConfigurations(primaryBarConfigurations, graphProperties);

        // The secondary form has its own save method, separate from the primary one, even though
        // both are BarConfigurations.
        secondaryBarConfigurations.saveSecondaryBarConfigurations(secondaryBarConfigurations, graphProperties);

        return graphProperties;
    }

    /**
     * Runs the check method of all five configuration objects. Both validateFields and
     * getGraphProperties call it before reading any flags.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();

        primaryBarConfigurations.configureBarChecks();
        secondaryBarConfigurations.configureBarChecks();

        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Copies saved properties into the five form sections in the same order getGraphProperties
     * saved them, then shows the form. The chart is drawn only after the user applies.
     */
    @Override
    public void loadGraph(View dataView, GraphProperties graphProperties) {
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);

        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        primaryBarConfigurations.loadBarConfigurations(primaryBarConfigurations, graphProperties);

        secondaryBarConfigurations.loadSecondaryBarConfigurations(secondaryBarConfigurations, graphProperties);

        showCustomizationView(dataView);

        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void configureChartViewMenu(View dataView) {
        // HAM_3 pieces and places match the three builders added below.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));

        bmbChartView.setOnBoomListener(this);

        // Create returns to the customization view without changing the chart.
        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(dataView));
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // The image name gets a time stamp so that repeated saves get distinct names.
                    ChartSnapshot.saveImageRequest(context, getActivity(),
                            barChart, "BarComparisonChart " + FormatValues.timeStamp());
                });
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, barChart, getActivity()));
        bmbChartView.addBuilder(builder);
    }

    @Override
    public void configureCustomizationViewMenu(View dataView) {
        // HAM_2 pieces and places match the two builders below: apply and save.
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));

        bmbCustomizationView.setOnBoomListener(this);

        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(dataView));
        bmbCustomizationView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the add-on, the form is not collected; a snackbar is shown instead.
                    if (ProfessionalCharts.isLoadSaveAddonActivated()) {
                        String chartType = getString(R.string.chart_type_bar_comparison);
                        GraphProperties graphProperties = getGraphProperties();
                        Objects.requireNonNull(graphProperties);

                        // Opens SaveLoadFragment with a snapshot taken now, so later edits to the
                        // form do not change what it received.
                        loadFragment(new SaveLoadFragment(chartType, graphProperties), getString(R.string.save_load_fragment_tag));
                    } else {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, dataView);
                    }
                });
        bmbCustomizationView.addBuilder(builder);
    }

    @Override
    public void showChartView(View dataView) {
        // Records the state that SwitchViews reports, which onResume uses later.
        isCustomizationViewEnabled = SwitchViews.showChartView(dataView, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View dataView) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(dataView, fragmentActivity);
    }

    @Override
    public void onBoomWillHide() {
        // Reconfigures back navigation against the fragment's root view each time a menu starts to
        // close. getView must be non-null then, or requireNonNull throws.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**
     * The remaining OnBoomListener callbacks are required by the interface and do nothing here;
     * button actions are handled by each builder's listener instead.
     */
    @Override
    public void onBackgroundClick() {

    }

    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomDidShow() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    /**
     * Replaces whatever is shown in content_main and adds this step to the back stack under the
     * tag, so the back button returns to this fragment. commitAllowingStateLoss lets the commit go
     * through even after the activity has saved its state, at the cost that the change can be lost
     * if that state is restored.
     */
    private void loadFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack(fragmentTag);

        // Commit the Transaction
        fragmentTransaction.commitAllowingStateLoss();
    }
}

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
import com.github.mikephil.charting.components.YAxis;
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
import java.util.Arrays;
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
 * Fragment that shows a bar chart and its customization form, switching between the two views. It
 * feeds the save/load flow through SaveLoadInterface and handles both menus' events as their
 * OnBoomListener.
 */
public class BarChartFragment extends Fragment implements BoomMenuButtonInterface,
        SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    private Context context;
    private FragmentActivity fragmentActivity;
    private BarChart barChart;
    private ArrayList<BarEntry> barEntries;
    private BarDataSet barDataSet;
    private ArrayList<String> labels = new ArrayList<>();
    private BoomMenuButton bmbChartView, bmbCustomizationView;
    private ScrollView mainScroll;
    private GraphProperties loadedGraphProperties;
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    private GeneralConfigurations generalConfigurations;
    private BarConfigurations barConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;
    private boolean isCustomizationViewEnabled = false;

    /**
     * Factory that passes the loaded properties through the fragment arguments, so they survive
     * the fragment being recreated. A null graphProperties is allowed and means nothing is loaded.
     */
    public static BarChartFragment newInstance(GraphProperties graphProperties) {
        BarChartFragment barChartFragment = new BarChartFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("loaded_graph_properties", graphProperties);
        barChartFragment.setArguments(argument);
        return barChartFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order below matters: the bundle is read first, views are bound before the configuration
        // objects wrap them, and loadGraph runs last because it writes into those objects.
        View view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        // Get context and activity objects from parent activity.
        context = getContext();
        fragmentActivity = getActivity();

        // Get properties loaded from the save/load fragment from its arguments.
        loadBundle();
        // Bind all UI elements of the fragment to their java objects.
        initializeUIElements(view);
        // Set up UI objects.
        initializeDataElements(view);
        // Set up and assign actions to the elements of the BoomMenuButtons.
        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);
        // Check if properties were loaded from the save/load fragment.
        if(loadedGraphProperties != null) // Load the loaded graph properties.
            loadGraph(view, loadedGraphProperties);
        return view;
    }

    /**
     * The arguments must exist, since every instance is built through newInstance. The stored
     * properties may still be null, and onCreateView checks for that.
     */
    private void loadBundle() {
        Bundle argument = getArguments();
        Objects.requireNonNull(argument);
        loadedGraphProperties = (GraphProperties) argument.getSerializable("loaded_graph_properties");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() can be null once the fragment is detached; this check fails fast instead
        // of failing inside setTitle.
        Objects.requireNonNull(getActivity());
        (getActivity()).setTitle(context.getResources().getString(R.string.title_bar_chart));

        // Draws the demo graph into the shared entries, data set, labels and chart fields before
        // the user has entered any values.
        ProfessionalCharts.utils.barDemoGraph(context, barEntries, barDataSet, labels, barChart);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if the CustomizationView is enabled.
        if(isCustomizationViewEnabled)
            // Show the CustomizationView layout.
            showCustomizationView(getView());
    }

    // Method to load the appropriate child fragment inside this fragment.
    private void loadFragment(Fragment fragment, String TAG) {
        // commitAllowingStateLoss lets the swap go through even after state was saved, at the cost
        // that the transaction may be lost if the activity is recreated. addToBackStack lets the
        // back button return here.
        Objects.requireNonNull(getActivity());
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Must run after initializeUIElements, since each configuration object finds its own widgets
     * inside the given view.
     */
    private void initializeDataElements(View view) {
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view);
        barConfigurations = new BarConfigurations(getActivity(), context, view,
                R.id.bars_configurations, getString(R.string.bar_config));
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view);
    }

    private void initializeUIElements(View view) {
        barChart = view.findViewById(R.id.chart);
        mainScroll = view.findViewById(R.id.bar_chart_main_scroll);
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);
    }

    /**
     * Checks run in order and stop at the first failing field. Each failure calls
     * configureBackButton for that field so back navigation matches the view shown. The chart is
     * plotted only when every check passes.
     */
    private void validateFields(View view) {
        // Reset previous errors before rechecking.
        ResetErrors.reset(context, view, generalConfigurations, barConfigurations);
        // Configure checks.
        configureChecks();

        // ------------------------- General Configurations ------------------------- //
        // Graph Description.
        if(FieldValidation.checkForError(
                generalConfigurations.getEtDescription(),
                mainScroll, generalConfigurations.getEtDescription(),
                generalConfigurations.getDescriptionWrapper(),
                context.getResources().getString(R.string.provide_description))) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        // ------------------------- Bar Configurations ------------------------- //
        // xAxis.
        if(!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            // Typed x values are only needed when custom labels are off. With labels on, bar
            // positions come from each value's index instead.
            if(FieldValidation.checkForError(
                    barConfigurations.getEtBarXVals(),
                    mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                    barConfigurations.getBarXValuesWrapper(),
                    context.getResources().getString(R.string.provide_x_axis_values))) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
            // Checking for repeated ",".
            if(FieldValidation.checkCommaRepetition(
                    barConfigurations.getEtBarXVals(),
                    mainScroll, barConfigurations.getBarXValuesWrapper(),
                    barConfigurations.getBarsConfigurationsLayout())) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
            // Checking for ascending order.
            if(!FieldValidation.checkAscending(FormatValues.getEntries(
                    context, barConfigurations.getEtBarXVals()), barConfigurations.getEtBarXVals(),
                    mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                    barConfigurations.getBarXValuesWrapper())) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
        }

        // yAxis.
        if(FieldValidation.checkForError(
                barConfigurations.getEtBarYVals(),
                mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                barConfigurations.getBarYValuesWrapper(),
                context.getResources().getString(R.string.provide_y_axis_values))) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }
        // Checking for repeated ",".
        if(FieldValidation.checkCommaRepetition(
                barConfigurations.getEtBarYVals(),
                mainScroll, barConfigurations.getBarYValuesWrapper(),
                barConfigurations.getBarsConfigurationsLayout())) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }

        // Bar Chart Legend.
        if(FieldValidation.checkForError(
                barConfigurations.getEtBarLegend(),
                mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                barConfigurations.getBarLegendWrapper(),
                context.getResources().getString(R.string.provide_legend))) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarLegend(), fragmentActivity);
            return;
        }
        // Bar Value Size.
        if(FieldValidation.checkForLimit(
                barConfigurations.getEtBarValueSize(),
                mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                barConfigurations.getBarValueSizeWrapper(), 8, 16,
                context.getResources().getString(R.string.provide_text_size))) {
            // Setting Bar Value Size in GraphProperties Object.
            if(FieldValidation.getSize() != 0)
                barConfigurations.getBarChartProperties().setBarValueSize(FieldValidation.getSize());
            else barConfigurations.getBarChartProperties().setBarValueSize(8); // Default value.
        }
        else {
            // Reached when the size is out of range or invalid, so the chart is not plotted.
            SwitchViews.configureBackButton(barConfigurations.getEtBarValueSize(), fragmentActivity);
            return;
        }

        // ------------------------- General Configurations (Labels) ------------------------- //
        if(generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            setValuesWithLabels(view);
        else setValuesWithoutLabels(view);
    }

    private void configureChecks() {
        // Configuring checkbox properties of all configuration sections.
        generalConfigurations.configureGeneralChecks();
        barConfigurations.configureBarChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Pairs x and y values by index, so {1,2,3} and {5,7,9} give bars (1,5), (2,7) and (3,9). The
     * counts must match and x must not be empty. Otherwise checkNumberOfEntries marks the shorter
     * field.
     */
    private void setValuesWithoutLabels(View view) {
        /*
        CHECKS:
        Number of Y Values == Number of X Values.
         */
        float[] xEntries = FormatValues.getEntries(context, barConfigurations.getEtBarXVals());
        float[] yEntries = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());
        // <-- valueY.length == valueX.length -->
        if (xEntries.length != 0 && xEntries.length == yEntries.length) {
            barEntries = new ArrayList<>();
            // Setting up Bar Graph.
            for (int i = 0; i < xEntries.length; i++) {
                try {
                    // A failure on one pair only shows a toast; the other bars are still added.
                    barEntries.add(new BarEntry(xEntries[i], yEntries[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Switching to ChartView.
            showChartView(view);

            // Skips plotting when every entry failed, but the chart view has already been shown.
            if(barEntries.size() != 0)
                setGraph(barEntries);
        }
        else
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(
                    xEntries, yEntries, barConfigurations.getEtBarXVals(),
                    barConfigurations.getEtBarYVals(), mainScroll,
                    barConfigurations.getBarsConfigurationsLayout(),
                    barConfigurations.getBarXValuesWrapper(),
                    barConfigurations.getBarYValuesWrapper(),
                    "Number of xAxis values should be equal to number of yAxis values",
                    "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
    }

    /**
     * With custom labels, bars sit at x = 0..n-1 and the labels are drawn at those indices. For
     * example, y = {4,6} with labels "A,B" gives A at 0 and B at 1. Labels are split on "," only,
     * with no trimming.
     */
    private void setValuesWithLabels(View view) {
        float[] yEntries = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());
        // The labels are split before they are validated. This still works on bad input because
        // nothing uses labelArray until the checks pass.
        String[] labelArray = generalConfigurations.getGeneralProperties().getLabels().split(",");
        // Checking validity of Labels.
        if(FieldValidation.checkForError(
                generalConfigurations.getEtLabels(),
                mainScroll, generalConfigurations.getEtDescription(),
                generalConfigurations.getLabelsWrapper(),
                context.getResources().getString(R.string.provide_custom_labels))) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        // Checking for repeated ",".
        if(FieldValidation.checkCommaRepetition(
                generalConfigurations.getEtLabels(),
                mainScroll, generalConfigurations.getLabelsWrapper(),
                generalConfigurations.getEtDescription())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        /*
        CHECKS:
        1.) Number of Y Values == Number of Labels (Custom Labels).
         */
        // <-- valueY.length == labels.length -->
        if(labelArray.length != 0 && yEntries.length == labelArray.length) {
            barEntries = new ArrayList<>();
            // Setting up Bar graph.
            for (int i = 0; i < yEntries.length; i++)
                try {
                    barEntries.add(new BarEntry(i, yEntries[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

            // Adding Labels to the ArrayList.
            labels.clear();
            // labels is the same list that IndexAxisValueFormatter is given in setGraph, so it
            // must be filled before setGraph runs.
            labels.addAll(Arrays.asList(labelArray));
            // Switching to ChartView.
            showChartView(view);

            if(barEntries.size() != 0)
                setGraph(barEntries);
        }
        else {
            /*
            Check if neither Labels nor Y values are provided.
            Or one of them is not provided.
             */
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yEntries, labelArray,
                    barConfigurations.getEtBarYVals(), generalConfigurations.getEtLabels(), mainScroll,
                    barConfigurations.getBarsConfigurationsLayout(),
                    generalConfigurations.getEtDescription(),
                    barConfigurations.getBarYValuesWrapper(),
                    generalConfigurations.getLabelsWrapper(),
                    context.getResources().getString(R.string.y_values_lesser),
                    context.getResources().getString(R.string.labels_lesser)), fragmentActivity);
        }
    }

    /**
     * Rebuilds the data set and applies every option on each call. Each setting is first switched
     * off and then on only when enabled, so earlier choices never carry over.
     */
    private void setGraph(ArrayList<BarEntry> entries) {
        // Setting up the dataSet of the chart.
        barDataSet = new BarDataSet(entries,
                barConfigurations.getEtBarLegend().getText().toString());
        // Binding the dataSet of an entity to a specific axis.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Enabling dataSet highlighting.
        barDataSet.setHighlightEnabled(true);
        // Setting Bar Chart colors.
        if(barConfigurations.getBarChartProperties().getMultiColorsEnabled())
            barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        else barDataSet.setColor(barConfigurations.getBarColorSlider().getSelectedColor());
        // Setting Bar Chart Value size.
        barDataSet.setValueTextSize(barConfigurations.getBarChartProperties().getBarValueSize());
        // Setting Bar Chart Value color.
        barDataSet.setValueTextColor(barConfigurations.getBarValueColorSlider().getSelectedColor());

        // Now creating the bar data object that will contain a container of all the bar graphs data.
        BarData barData = new BarData(barDataSet);
        // Setting Bar Data.
        barData.setDrawValues(false);
        if(barConfigurations.getBarChartProperties().getBarValuesEnabled())
            barData.setDrawValues(true);

        /*
        Configuring Graph Properties.
         */
        // Setting up the legend.
        barChart.getLegend().setEnabled(false);
        if(generalConfigurations.getGeneralProperties().getLegendEnabled())
            barChart.getLegend().setEnabled(true);
        // Setting up the description label.
        barChart.getDescription().setEnabled(false);
        if(generalConfigurations.getGeneralProperties().getDescriptionEnabled())
            barChart.getDescription().setEnabled(true);
        // Setting up the right axis.
        barChart.getAxisRight().setEnabled(false);
        if(generalConfigurations.getGeneralProperties().getRightAxisEnabled())
            barChart.getAxisRight().setEnabled(true);

        // Setting up the left axis.
        barChart.getAxisLeft().setEnabled(false);
        if(generalConfigurations.getGeneralProperties().getLeftAxisEnabled())
            barChart.getAxisLeft().setEnabled(true);

        // Setting up the top and bottom axis.
        barChart.getXAxis().setEnabled(false);
        // If both top and bottom are on, BOTH_SIDED is used. If neither is on, the x axis stays
        // disabled.
        if(generalConfigurations.getGeneralProperties().getTopAxisEnabled() &&
                generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        }
        else if(generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        }
        else if(generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Setting the values to be drawn above or inside the bars.
        barChart.setDrawValueAboveBar(true);
        if(barConfigurations.getBarChartProperties().getInsideValuesEnabled())
            barChart.setDrawValueAboveBar(false);

        // Resetting Limit lines.
        resetLimitLines();
        // Limit lines are cleared first so that repeated plots do not stack duplicate lines.
        setupLowerLimitLine();
        setupUpperLimitLine();

        // Setting the marker that appears and shows value when a bar is clicked.
        barChart.setDrawMarkers(false);
        if(generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            barChart.setDrawMarkers(true);
            CustomMarkerView customMarkerView = new CustomMarkerView(
                    getContext(), R.layout.custom_marker,
                    16, Color.WHITE);
            customMarkerView.setOffset(-customMarkerView.getWidth() / 2f, -customMarkerView.getHeight() - 25);
            barChart.setMarker(customMarkerView);
        }

        // Setting custom text for labels.
        if(generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        else barChart.getXAxis().setValueFormatter(null);

        // Drawing Grid Lines.
        barChart.getXAxis().setDrawGridLines(false);
        if(generalConfigurations.getGeneralProperties().getxGridEnabled())
            barChart.getXAxis().setDrawGridLines(true);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            barChart.getAxisLeft().setDrawGridLines(true);
            barChart.getAxisRight().setDrawGridLines(true);
        }
        // Feeding the chart with this data.
        barChart.setData(barData);

        // Keeping xAxis steps at whole numbers.
        barChart.getXAxis().setGranularityEnabled(true);
        // With a granularity of 1, labels appear only at whole steps, so index-based custom labels
        // never land at fractional positions.
        barChart.getXAxis().setGranularity(1f);
        /*
        Setting number of labels to be appearing on the xAxis.
        To the number of bars.
         */
        barChart.getXAxis().setLabelCount(barDataSet.getEntryCount());

        // Setting the description of the graph.
        barChart.getDescription().setText(generalConfigurations.getGeneralProperties().getDescription());

        // Animate graph plotting.
        barChart.animateY(1000);

        // Revalidating graph.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    // Method to clear the lower and upper limit lines.
    private void resetLimitLines() {
        // Removing Lower Limit Lines and Upper Limit Lines.
        barChart.getAxisLeft().removeAllLimitLines();
        // The y-axis limit lines are only ever added to the left axis, so only that axis and the x
        // axis are cleared.
        barChart.getXAxis().removeAllLimitLines();
    }

    /**
     * An empty value field becomes "0", and a value of 0 means the line is not drawn. Text that is
     * not a number is reported with a toast and also becomes 0.
     */
    private void setupLowerLimitLine() {
        // --------------------------- Lower Limit Line --------------------------- //
        if(generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            // Setting up Lower line.
            if(lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString()
                    .equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue()
                    .getText().toString().isEmpty())
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            else lowerLimitLineConfigurations
                    .getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(
                            context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));

            lowerLimitLineConfigurations.getLowerLimitLineProperties()
                    .setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel()
                            .getText().toString());

            // Check whether the lower limit line is to be plotted or not.
            if(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties()
                    .getValue()) != 0) {
                // Creating the line to be plotted.
                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations
                        .getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations
                        .getLowerLimitLineProperties().getLabel());
                lowerLimitLine.setEnabled(true);
                // Setting Line Width.
                lowerLimitLine.setLineWidth(barConfigurations.getBarChartProperties().getBarValueSize() / 4f);
                // Setting Label size.
                lowerLimitLine.setTextSize(barConfigurations.getBarChartProperties().getBarValueSize());
                // Setting Line color.
                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider()
                        .getSelectedColor());
                // Setting Label color.
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider()
                        .getSelectedColor());

                // The x axis wins if both boxes are checked. If neither is checked, the x axis is
                // forced on, and that choice is written back to both the checkbox and the
                // properties.
                if(lowerLimitLineConfigurations.getLowerLimitLineProperties()
                        .getLowerLimitLinexAxisEnabled())
                    // Adding Lower Limit line to the x-Axis.
                    barChart.getXAxis().addLimitLine(lowerLimitLine);
                else if(lowerLimitLineConfigurations.getLowerLimitLineProperties()
                        .getLowerLimitLineyAxisEnabled())
                    // Adding Lower Limit line to the y-Axis.
                    barChart.getAxisLeft().addLimitLine(lowerLimitLine);
                else {
                    // Default case.
                    // Set x-axis enabled checkbox.
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties()
                            .setLowerLimitLinexAxisEnabled(true);
                    // Setting Lower Limit Line to the xAxis.
                    barChart.getXAxis().addLimitLine(lowerLimitLine);
                }
            }
        }
    }

    /**
     * Same rules as the lower limit line: empty becomes "0", 0 is not drawn, the x axis comes
     * first and is also the default.
     */
    private void setupUpperLimitLine() {
        // --------------------------- Upper Limit Line --------------------------- //
        if(generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            // Setting up Upper line.
            if(upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString()
                    .equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue()
                    .getText().toString().isEmpty())
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            else upperLimitLineConfigurations
                    .getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(
                            context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));

            upperLimitLineConfigurations.getUpperLimitLineProperties()
                    .setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel()
                            .getText().toString());

            // Check whether the upper limit line is to be plotted or not.
            if(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties()
                    .getValue()) != 0) {
                // Creating the line to be plotted.
                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations
                        .getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations
                        .getUpperLimitLineProperties().getLabel());
                upperLimitLine.setEnabled(true);
                // Setting Line Width.
                upperLimitLine.setLineWidth(barConfigurations.getBarChartProperties().getBarValueSize() / 4f);
                // Setting Label size.
                upperLimitLine.setTextSize(barConfigurations.getBarChartProperties().getBarValueSize());
                // Setting Line color.
                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider()
                        .getSelectedColor());
                // Setting Label color.
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider()
                        .getSelectedColor());

                if(upperLimitLineConfigurations.getUpperLimitLineProperties()
                        .getUpperLimitLinexAxisEnabled())
                    // Adding Upper Limit line to the x-Axis.
                    barChart.getXAxis().addLimitLine(upperLimitLine);
                else if(upperLimitLineConfigurations.getUpperLimitLineProperties()
                        .getUpperLimitLineyAxisEnabled())
                    // Adding Upper Limit line to the y-Axis.
                    barChart.getAxisLeft().addLimitLine(upperLimitLine);
                else {
                    // Default case.
                    // Set x-axis enabled checkbox.
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties()
                            .setUpperLimitLinexAxisEnabled(true);
                    // Setting Upper Limit Line to the xAxis.
                    barChart.getXAxis().addLimitLine(upperLimitLine);
                }
            }
        }
    }

    /* ---------------------------- Overridden methods of interface ---------------------------- */

    @Override
    public GraphProperties getGraphProperties() {
        // Configuring checkbox properties.
        configureChecks();
        // Getting properties of the graph and returning them in the graphProperties object.
        GraphProperties graphProperties = new GraphProperties();
        // Setting general configurations.
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        // Get Bar Chart Properties.
        barConfigurations.saveBarConfigurations(barConfigurations, graphProperties);
        // Get Limit Line Properties.
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(
                lowerLimitLineConfigurations, graphProperties);
        // configureChecks runs first so the saved checkbox flags match the current UI state.
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(
                upperLimitLineConfigurations, graphProperties);
        // Returning graph properties of this graph.
        return graphProperties;
    }

    /**
     * Copies the loaded values into the form and opens the customization view. It does not plot
     * anything; the user has to apply.
     */
    @Override
    public void loadGraph(View view, GraphProperties loadedGraphProperties) {
        // Loading general configurations.
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, loadedGraphProperties);
        // Loading bar chart properties.
        barConfigurations.loadBarConfigurations(barConfigurations, loadedGraphProperties);
        // Loading lower limit line configurations.
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(
                lowerLimitLineConfigurations, loadedGraphProperties);
        // Loading upper limit line configurations.
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(
                upperLimitLineConfigurations, loadedGraphProperties);

        // Displaying Customization view.
        showCustomizationView(view);

        // Displaying success message.
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true)
                .show();
    }

    @Override
    public void configureChartViewMenu(View view) {
        /*
        ---------------------
        CHART VIEW Management : START
        ---------------------
         */

        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);

        // Setting common attributes of all buttons.
        // METHOD 1: Setting common Highlighted Color for all buttons.
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        // METHOD 2: Setting common Boom Listener for all buttons.
        bmbChartView.setOnBoomListener(this);

        // i.) Switch to Customization View button.
        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(view));
        // Buttons are numbered in the order they are added, so this order is the menu order.
        bmbChartView.addBuilder(builder);

        // ii.) Save graph to gallery button.
        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Saving a snapshot of the chart to the gallery.
                    ChartSnapshot.saveImageRequest(context, getActivity(), barChart,
                            "BarChart " + FormatValues.timeStamp());
                });
        bmbChartView.addBuilder(builder);

        // iii.) Share graph button.
        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Sharing a snapshot of the chart.
                    ChartSnapshot.shareRequest(context, barChart, getActivity());
                });
        bmbChartView.addBuilder(builder);
    }

    @Override
    public void configureCustomizationViewMenu(View view) {
        /*
        ---------------------------
        CUSTOMIZATION VIEW Management : START
        ---------------------------
         */
        // Common attributes.
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);

        // Setting common attributes of all buttons.
        // METHOD 1: Setting common Highlighted Color for all buttons.
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        // METHOD 2: Setting common Boom Listener for all buttons.
        bmbCustomizationView.setOnBoomListener(this);

        // i.) Plot Graph button.
        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Validate all fields before setting a graph.
                    validateFields(view);
                });
        bmbCustomizationView.addBuilder(builder);

        // ii.) Save Graph button.
        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Check whether the Save/Load add on is activated.
                    if(!ProfessionalCharts.isLoadSaveAddonActivated()) { // Not activated.
                        // Create a snackBar with an 'Install AddOn' button.
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    }
                    else {
                        // Addon is activated. Proceed with loading fragment.
                        String chartTitle = getString(R.string.chart_type_bar);
                        GraphProperties graphProperties = getGraphProperties();
                        Objects.requireNonNull(graphProperties);
                        loadFragment(new SaveLoadFragment(chartTitle, graphProperties),
                                getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder);
    }

    /**
     * SwitchViews returns whether the customization view is now showing, and that result drives
     * onResume.
     */
    @Override
    public void showChartView(View view) {
        // Switching to ChartView.
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View view) {
        // Switching to CustomizationView.
        Objects.requireNonNull(getActivity());
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, getActivity());
    }

    /**
     * Resets the back button each time the menu closes, because the menu may have switched views.
     */
    @Override
    public void onBoomWillHide() {
        Objects.requireNonNull(getView());
        SwitchViews.configureBackButton(getView(), fragmentActivity);
    }

    /* -------------------------------- Overridden methods for BoomMenuButton -------------------------------- */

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
}

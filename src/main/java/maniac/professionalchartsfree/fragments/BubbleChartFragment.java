/*
 * Builds a bubble chart editor that switches between a customization form and a chart view, and
 * each view has its own boom menu. Form input goes from four configuration objects through
 * validateFields, which checks fields one at a time and stops at the first failure. It then goes
 * into setValuesWithLabels or setValuesWithoutLabels, which build BubbleEntry lists and pass them
 * to setGraph for styling and drawing. The fields bubbleEntries, bubbleDataSet, labels and
 * isCustomizationViewEnabled carry state between these steps and the view switching. A saved chart
 * arrives as a serialized GraphProperties argument and is copied back into the form on creation,
 * and getGraphProperties does the reverse for saving.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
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
import maniac.professionalchartsfree.models.BubbleConfigurations;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.MyValueFormatter;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Fragment/Layout pair is used to draw BubbleChart.
 * This class uses MPAndroidChart library and some esthetical tools provided in utilities package to
 * draw Bubble Chart.
 * */
public class BubbleChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface,
        SaveLoadInterface, OnBoomListener {
    private FragmentActivity fragmentActivity;
    private Context context;
    private BoomMenuButton bmbChartView;
    private BoomMenuButton bmbCustomizationView;
    /**
     * One padding rectangle of 20 on each side, passed to imagePadding of every ham button in both
     * menus.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    private BubbleChart bubbleChart;
    private ScrollView mainScroll;
    private GeneralConfigurations generalConfigurations;
    private BubbleConfigurations bubbleConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;
    /**
     * Replaced by a new list on each apply that passes validation; nothing in this class assigns
     * it before that.
     */
    private ArrayList<BubbleEntry> bubbleEntries;
    /**
     * Rebuilt by setGraph on every draw, so styling from an earlier apply does not carry into the
     * new data set.
     */
    private BubbleDataSet bubbleDataSet;
    /**
     * Custom x-axis labels from the latest apply with custom labels enabled; setValuesWithLabels
     * clears and refills this list in place, and setGraph builds an IndexAxisValueFormatter from
     * it.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Holds the value returned by SwitchViews on each view switch; onResume reads it to bring the
     * form back.
     */
    private boolean isCustomizationViewEnabled = false;
    /**
     * Graph read from the fragment arguments; when it is null, onCreateView skips loadGraph.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * Android recreates fragments through this public no-argument constructor, so input must
     * travel in the Bundle set by newInstance and not in constructor parameters.
     */
    public BubbleChartFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the graph under the key that loadBundle reads; a null graph is allowed and means no
     * saved chart is loaded.
     */
    public static BubbleChartFragment newInstance(GraphProperties loadedGraphProperties) {
        BubbleChartFragment fragment = new BubbleChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bubble_chart, container, false);
        // Cached here because the validation, drawing and menu code read these fields instead of
        // asking the fragment again.
        context = getContext();
        fragmentActivity = getActivity();
        // Runs before the rest of setup so that loadedGraphProperties is known when the end of
        // this method decides whether to call loadGraph.
        loadBundle();
        bubbleChart = v.findViewById(R.id.chart);
        mainScroll = v.findViewById(R.id.bubble_chart_main_scroll);
        bmbChartView = v.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = v.findViewById(R.id.bmb_customization_view);
        /** Importing Configurations */
        generalConfigurations = new GeneralConfigurations(getActivity(), context, v);
        bubbleConfigurations = new BubbleConfigurations(getActivity(), context, v);
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, v);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, v);
        /** Method calls */
        configureChartViewMenu(v);
        // Menus are built after the configuration objects exist, because the apply and save
        // listeners read those objects.
        configureCustomizationViewMenu(v);
        // loadGraph writes into the configuration objects created above, so it must come after
        // them; it ends by switching to the form.
        if (loadedGraphProperties != null) loadGraph(v, loadedGraphProperties);
        return v;
    }

    private void loadBundle() {
        // A fragment created with the no-argument constructor and never given arguments fails here
        // with a NullPointerException.
        Objects.requireNonNull(getArguments());
        loadedGraphProperties = (GraphProperties) getArguments().getSerializable("loaded_graph_properties");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back, for example from the save screen pushed by loadFragment,
        // the form is shown again if it was the visible view; if the chart view was showing,
        // nothing is switched.
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    /**
     * Replaces whatever is in content_main with the given fragment and records the transaction
     * under tag, so back navigation returns here. commitAllowingStateLoss lets the commit run even
     * after the activity saved its state, though the transaction may then be lost on restore.
     */
    private void loadFragment(Fragment fragment, String tag) {
        Objects.requireNonNull(getActivity());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        Objects.requireNonNull(getActivity());
        getActivity().setTitle("Bubble Chart");
        // Draws a demo bubble chart through the shared utils instance, so the chart area has
        // content before any values are applied; onCreateView has already set bubbleChart by this
        // point.
        ProfessionalCharts.utils.bubbleDemoGraph(context, bubbleEntries, bubbleDataSet, bubbleChart);
    }

    /**
     * Reset, validate and configure all fields of Customization View under conditions
     * see {@link FieldValidation}
     */
    private void validateFields(View v) {
        // Errors from an earlier attempt are cleared first. configureChecks then stores the
        // current settings, so the getCustomLabelsEnabled reads below reflect the form as it is
        // now.
        ResetErrors.reset(context, v, generalConfigurations, bubbleConfigurations);
        configureChecks();
        /** Description validation */
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll,
                generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getDescriptionWrapper(),
                "Please provide text to display as description")) {
            // Every check below follows the same pattern. A true result from checkForError or
            // checkCommaRepetition counts as a failure: the back button is set up for the failing
            // field and the method returns, so only the first problem found stops the apply.
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }
        // With custom labels on, x positions come from label indices, so the x field is not
        // checked at all in that mode.
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            /** Activated when CustomLabels is not enabled */
            /** xAxisValues validation */
            if (FieldValidation.checkForError(bubbleConfigurations.getEtBubblesXVals(), mainScroll,
                    bubbleConfigurations.getBubblesConfigurationsLayout(),
                    bubbleConfigurations.getBubblesXValuesWrapper(),
                    "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesXVals(), fragmentActivity);
                return;
            }
            /** Repetition of comma in xEntries */
            if (FieldValidation.checkCommaRepetition(bubbleConfigurations.getEtBubblesXVals(), mainScroll,
                    bubbleConfigurations.getBubblesXValuesWrapper(),
                    bubbleConfigurations.getBubblesConfigurationsLayout())) {
                SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesXVals(), fragmentActivity);
                return;
            }
            /** Check if xAxis values are in ascending order */
            final float[] mEntries = FormatValues.getEntries(context, bubbleConfigurations.getEtBubblesXVals());
            // checkAscending returns true on success, which is the opposite sense of
            // checkForError, hence the negation.
            if (!FieldValidation.checkAscending(mEntries, bubbleConfigurations.getEtBubblesXVals(),
                    mainScroll, bubbleConfigurations.getBubblesConfigurationsLayout(),
                    bubbleConfigurations.getBubblesXValuesWrapper())) {
                SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesXVals(), fragmentActivity);
                return;
            }
        }
        /** yAxisValues validation */
        if (FieldValidation.checkForError(bubbleConfigurations.getEtBubblesYVals(), mainScroll,
                bubbleConfigurations.getBubblesConfigurationsLayout(),
                bubbleConfigurations.getBubblesYValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesYVals(), fragmentActivity);
            return;
        }
        /** Repetition of comma in yEntries */
        if (FieldValidation.checkCommaRepetition(bubbleConfigurations.getEtBubblesYVals(), mainScroll,
                bubbleConfigurations.getBubblesYValuesWrapper(),
                bubbleConfigurations.getBubblesConfigurationsLayout())) {
            SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesYVals(), fragmentActivity);
            return;
        }
        /** Check for legend */
        if (FieldValidation.checkForError(bubbleConfigurations.getEtBubblesLegend(), mainScroll,
                bubbleConfigurations.getBubblesConfigurationsLayout(),
                bubbleConfigurations.getBubblesLegendWrapper(),
                "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesLegend(), fragmentActivity);
            return;
        }
        /** Check for text size range */
        if (FieldValidation.checkForLimit(bubbleConfigurations.getEtBubblesValueSize(), mainScroll,
                bubbleConfigurations.getBubblesConfigurationsLayout(),
                bubbleConfigurations.getBubblesValueSizeWrapper(),
                8, 16, "Please insert text size between 8 and 16")) {
            // checkForLimit returns true when the size is within 8 to 16, so the failure branch is
            // the else. The accepted size is read back from the static FieldValidation.getSize;
            // zero falls back to 8, the bottom of the range. The result is stored as a string,
            // which setGraph and both limit-line setups later parse with Float.parseFloat.
            if (FieldValidation.getSize() != 0) {
                bubbleConfigurations.getBubbleChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            } else {
                bubbleConfigurations.getBubbleChartProperties().setValueTextSize(String.valueOf(8));
            }
        } else {
            SwitchViews.configureBackButton(bubbleConfigurations.getEtBubblesValueSize(), fragmentActivity);
            return;
        }
        /** Called method depending on if CustomLabels is enabled or not */
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(v);
        } else {
            setValuesWithoutLabels(v);
        }
    }

    /**
     * This is where all the values set by user are stored for each object of Class
     */
    private void configureChecks() {
        // Each configuration object stores its current form state. validateFields and
        // getGraphProperties both call this first, so what is drawn or saved matches the form at
        // that moment.
        generalConfigurations.configureGeneralChecks();
        bubbleConfigurations.configureBubbleChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Pairs the i-th x value with the i-th y value and also uses the x value as the bubble size.
     * Example: x "1,2,3" and y "5,6,7" give entries (x 1, y 5, size 1), (2, 6, 2) and (3, 7, 3).
     */
    private void setValuesWithoutLabels(View v) {
        float[] xEntries = FormatValues.getEntries(context, bubbleConfigurations.getEtBubblesXVals());
        float[] yEntries = FormatValues.getEntries(context, bubbleConfigurations.getEtBubblesYVals());
        // An empty x list or unequal counts stop the apply. checkNumberOfEntries gets one message
        // for each direction of mismatch and returns the view that configureBackButton then
        // targets.
        if (xEntries.length == 0 || xEntries.length != yEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(xEntries, yEntries,
                    bubbleConfigurations.getEtBubblesXVals(), bubbleConfigurations.getEtBubblesYVals(), mainScroll,
                    bubbleConfigurations.getBubblesConfigurationsLayout(),
                    bubbleConfigurations.getBubblesXValuesWrapper(), bubbleConfigurations.getBubblesYValuesWrapper(),
                    "Number of xValues are less than number of yValues",
                    "Number of yValues are less than number of xValues"), fragmentActivity);
            return;
        }
        bubbleEntries = new ArrayList<>();
        for (int i = 0; i < xEntries.length; i++) {
            // A failing entry is reported in a long toast and skipped, so the rest of the pairs
            // are still added.
            try {
                bubbleEntries.add(new BubbleEntry(xEntries[i], yEntries[i], xEntries[i]));
            } catch (Exception exception) {
                Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // The chart view is shown even if every entry failed; in that case setGraph is skipped and
        // the chart keeps what it showed before.
        showChartView(v);
        if (bubbleEntries.size() != 0) {
            setGraph(bubbleEntries);
        }
    }

    /**
     * Places each y value at its index on the x axis and sizes it by its own value, and the typed
     * labels name those indices. Example: y "4,9" with labels "a,b" gives (0, 4, size 4) and (1,
     * 9, size 9), drawn above a and b.
     */
    private void setValuesWithLabels(View v) {
        float[] yEntries = FormatValues.getEntries(context, bubbleConfigurations.getEtBubblesYVals());
        // The labels are split before the checks below run, so labelEntries is used only after
        // those checks pass. The split drops trailing empty strings, so "a,b," gives two labels,
        // not three.
        String[] labelEntries = generalConfigurations.getEtLabels().getText().toString().split(",");
        // The label text is checked for presence, then for repeated commas, and only then is the
        // split array compared with the y count.
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getLabelsWrapper(),
                "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getLabelsWrapper(),
                generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        // The label count must equal the y count; checkNumberOfLabels gets a message for each
        // direction of mismatch and returns the view to target. Example: three y values with
        // labels "a,b" stop here.
        if (labelEntries.length == 0 || yEntries.length != labelEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yEntries, labelEntries,
                    bubbleConfigurations.getEtBubblesYVals(), generalConfigurations.getEtLabels(), mainScroll,
                    bubbleConfigurations.getBubblesConfigurationsLayout(),
                    generalConfigurations.getGeneralConfigurationsLayout(),
                    bubbleConfigurations.getBubblesYValuesWrapper(), generalConfigurations.getLabelsWrapper(),
                    "Number of yValues are less than provided labels",
                    "Number of labels are less than provided number of yValues"), fragmentActivity);
            return;
        }
        bubbleEntries = new ArrayList<>();
        for (int i = 0; i < yEntries.length; i++) {
            try {
                bubbleEntries.add(new BubbleEntry(i, yEntries[i], yEntries[i]));
            } catch (Exception exception) {
                Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Clearing first means a shorter label list does not keep names from an earlier, longer
        // one.
        labels.clear();
        labels.addAll(Arrays.asList(labelEntries));
        showChartView(v);
        if (bubbleEntries.size() != 0) {
            setGraph(bubbleEntries);
        }
    }

    /**
     * Rebuilds the data set and applies every general and bubble setting to the chart before
     * attaching the data and redrawing. Each on/off option is written in both states, so turning
     * an option off between applies takes effect. Where the form left the value axis or a
     * limit-line axis unchosen, this path also ticks the x option in the form and stores it.
     */
    private void setGraph(final ArrayList<BubbleEntry> bubbleEntries) {
        bubbleDataSet = new BubbleDataSet(bubbleEntries, bubbleConfigurations.getEtBubblesLegend().getText().toString());
        /** BubbleColor */
        if (bubbleConfigurations.getBubbleChartProperties().getBubblesMultiColorsEnabled()) {
            bubbleDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        } else {
            bubbleDataSet.setColor(bubbleConfigurations.getBubblesColorSlider().getSelectedColor());
        }
        /** Values */
        if (!bubbleConfigurations.getBubbleChartProperties().getBubblesValuesEnabled()) {
            bubbleDataSet.setDrawValues(false);
        } else {
            bubbleDataSet.setDrawValues(true);
            // The x choice wins when both value checkboxes are set. When neither is set, the x
            // checkbox is ticked and stored, so the form and saved properties match what is drawn.
            if (bubbleConfigurations.getBubbleChartProperties().getxValuesEnabled()) {
                bubbleDataSet.setValueFormatter(new MyValueFormatter("xAxis", bubbleDataSet));
            } else if (bubbleConfigurations.getBubbleChartProperties().getyValuesEnbled()) {
                bubbleDataSet.setValueFormatter(new MyValueFormatter("yAxis", bubbleDataSet));
            } else {
                bubbleConfigurations.getCbBubbleValuesXAxis().setChecked(true);
                bubbleConfigurations.getBubbleChartProperties().setxValuesEnabled(true);
                bubbleDataSet.setValueFormatter(new MyValueFormatter("xAxis", bubbleDataSet));
            }
        }
        /** NormalizeEnabled */
        if (bubbleConfigurations.getBubbleChartProperties().getNormalizedEnabled()) {
            // Normalized sizing scales each bubble relative to the largest size in the set;
            // without it, the raw sizes are used.
            bubbleDataSet.setNormalizeSizeEnabled(true);
        } else {
            bubbleDataSet.setNormalizeSizeEnabled(false);
        }
        /** On-click settings */
        bubbleDataSet.setHighlightEnabled(true);
        // Touched bubbles get a highlight ring of width 5 in the same color as the value text.
        bubbleDataSet.setHighlightCircleWidth(5f);
        bubbleDataSet.setHighLightColor(bubbleConfigurations.getBubblesValueColorSlider().getSelectedColor());
        /** TextSize */
        bubbleDataSet.setValueTextSize(Float.parseFloat(bubbleConfigurations.getBubbleChartProperties().getValueTextSize()));
        /** TextColor */
        bubbleDataSet.setValueTextColor(bubbleConfigurations.getBubblesValueColorSlider().getSelectedColor());
        /** END OF BUBBLE SETTINGS */
        /** Add the bubbles to a bubble data object */
        BubbleData bubbleData = new BubbleData(this.bubbleDataSet);
        /** Configure Legend */
        if (!generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            bubbleChart.getLegend().setEnabled(false);
        } else {
            bubbleChart.getLegend().setEnabled(true);
        }
        /** Configure Description */
        bubbleChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            bubbleChart.getDescription().setEnabled(true);
        }
        /** Configure right axis */
        bubbleChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            bubbleChart.getAxisRight().setEnabled(true);
        }
        /** Configure left axis */
        bubbleChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            bubbleChart.getAxisLeft().setEnabled(true);
        }
        /** Configure xAxis */
        bubbleChart.getXAxis().setEnabled(false);
        // Top and bottom together map to BOTH_SIDED; with neither chosen, the x axis stays
        // disabled from the step above.
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() &&
                generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            bubbleChart.getXAxis().setEnabled(true);
            bubbleChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            bubbleChart.getXAxis().setEnabled(true);
            bubbleChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            bubbleChart.getXAxis().setEnabled(true);
            bubbleChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }
        /** Configure Limit Lines */
        resetLimitLines();
        setupLowerLimitLine();
        setupUpperLimitLine();
        /** Configure GridLines */
        bubbleChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            bubbleChart.getXAxis().setDrawGridLines(true);
        }
        bubbleChart.getAxisLeft().setDrawGridLines(false);
        bubbleChart.getAxisRight().setDrawGridLines(false);
        // One flag controls grid lines on both the left and right axes.
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            bubbleChart.getAxisLeft().setDrawGridLines(true);
            bubbleChart.getAxisRight().setDrawGridLines(true);
        }
        /** Configure xAxis increments */
        XAxis xAxis = bubbleChart.getXAxis();

        // The x axis is padded by one unit on each side, so the first and last bubbles sit one
        // unit in from the edges. Example: x values from 1 to 3 give an axis from 0 to 4.
        float xMax = bubbleData.getXMax();
        float intervalsOfX = 1;
        xAxis.setAxisMaximum(xMax + intervalsOfX);

        float xMin = bubbleData.getXMin();
        float xValuesDifference = xMin - intervalsOfX;
        xAxis.setAxisMinimum(xValuesDifference);
        /** Configure Markers */
        bubbleChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            bubbleChart.setDrawMarkers(true);
            CustomMarkerView customMarkerView = new CustomMarkerView(getContext(),
                    R.layout.custom_marker, 16, Color.WHITE);
            // The offset centers the marker horizontally over the touched point and lifts it by
            // its own height plus 25.
            customMarkerView.setOffset(-customMarkerView.getWidth() / 2f,
                    -customMarkerView.getHeight() - 25);
            bubbleChart.setMarker(customMarkerView);
        }
        /** Configure Labels */
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            bubbleChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        } else {
            bubbleChart.getXAxis().setValueFormatter(null);
        }
        /** Display BubbleDateSet */
        float mXMin = bubbleDataSet.getXMin();
        float mXValuesMinDifference = mXMin - intervalsOfX;
        bubbleChart.getXAxis().setAxisMinimum(mXValuesMinDifference);
        float mXMax = bubbleDataSet.getXMax();
        float mXMaxDifference = mXMax + intervalsOfX;
        bubbleChart.getXAxis().setAxisMaximum(mXMaxDifference);
        // The data is attached after all axis settings. animateY grows the values over 1000 ms,
        // and notifyDataSetChanged followed by invalidate makes the chart recompute its ranges and
        // redraw.
        bubbleChart.setData(bubbleData);
        bubbleChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        bubbleChart.animateY(1000);
        bubbleChart.notifyDataSetChanged();
        bubbleChart.invalidate();
    }

    /**
     * Clear all limitLines form xAxis and yAxis
     */
    private void resetLimitLines() {
        bubbleChart.getAxisLeft().removeAllLimitLines();
        bubbleChart.getXAxis().removeAllLimitLines();
    }

    /**
     * Set Lower LimitLine on xAxis or left Axis according to configuration
     */
    private void setupLowerLimitLine() {
        // The typed value is stored back into the properties as a string: empty text becomes "0",
        // otherwise the first number FormatValues parses from the field is used. A value of 0,
        // whether typed or defaulted, adds no line. Example: "12.5" stores "12.5" and draws a line
        // at 12.5.
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            /**Triggered when LimitLine is enabled*/
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") &&
                    lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(
                    lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine limitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()),
                        lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                limitLine.setEnabled(true);
                // The line width is a quarter of the bubble value text size, and the label uses
                // that size directly; a text size of 12 gives width 3. The line and its label
                // share the slider color.
                limitLine.setLineWidth(Float.parseFloat(bubbleConfigurations.getBubbleChartProperties()
                        .getValueTextSize()) / 4);
                limitLine.setTextSize(Float.parseFloat(bubbleConfigurations.getBubbleChartProperties()
                        .getValueTextSize()));
                limitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                limitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                // The x axis wins if both axis options are set. With neither set, the x option is
                // ticked and stored, the same fallback used for bubble values.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    bubbleChart.getXAxis().addLimitLine(limitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    bubbleChart.getAxisLeft().addLimitLine(limitLine);
                } else {
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    bubbleChart.getXAxis().addLimitLine(limitLine);
                }
            }
        }
    }

    /**
     * Set Upper LimitLine on xAxis or left Axis according to configuration
     */
    private void setupUpperLimitLine() {
        // Follows setupLowerLimitLine step for step with the upper-limit configuration: "0" for
        // empty text, no line at 0, width equal to text size over 4, and the x-axis fallback. Both
        // lines may end up on the same axis.
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            /**Triggered when LimitLine is enabled*/
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") &&
                    upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(
                    upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine limitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()),
                        upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                limitLine.setEnabled(true);
                limitLine.setLineWidth(Float.parseFloat(bubbleConfigurations.getBubbleChartProperties()
                        .getValueTextSize()) / 4);
                limitLine.setTextSize(Float.parseFloat(bubbleConfigurations.getBubbleChartProperties()
                        .getValueTextSize()));
                limitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                limitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    bubbleChart.getXAxis().addLimitLine(limitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    bubbleChart.getAxisLeft().addLimitLine(limitLine);
                } else {
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    bubbleChart.getXAxis().addLimitLine(limitLine);
                }
            }
        }
    }

    /**
     * Captures the form into a new GraphProperties through each configuration object's save
     * method, after configureChecks so the latest settings are included. It reads the form rather
     * than the chart, so edits not yet applied are saved too.
     */
    @Override
    public GraphProperties getGraphProperties() {
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        bubbleConfigurations.saveBubbleConfigurations(bubbleConfigurations, graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        return graphProperties;
    }

    /**
     * Copies each section of the saved graph into its configuration object, then switches to the
     * form and shows a success toast; the chart is drawn only once the user applies.
     */
    @Override
    public void loadGraph(View v, GraphProperties graphProperties) {
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        bubbleConfigurations.loadBubbleConfigurations(bubbleConfigurations, graphProperties);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        showCustomizationView(v);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Sets up the three-button chart-view menu: open the form, save a snapshot to the gallery
     * named "BubbleChart " plus a time stamp, or share a snapshot. Registering this fragment as
     * boom listener makes onBoomWillHide run when the menu closes.
     */
    @Override
    public void configureChartViewMenu(final View v) {

        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbChartView.setOnBoomListener(this);

        // Each listener ignores the index it receives, because every builder carries its own
        // listener.
        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(v));
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), bubbleChart,
                        "BubbleChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, bubbleChart, getActivity()));
        bmbChartView.addBuilder(builder);

    }

    /**
     * Sets up the two-button form menu: apply runs the full validation and draw, and save either
     * opens SaveLoadFragment or shows the add-on prompt.
     */
    @Override
    public void configureCustomizationViewMenu(final View v) {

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
                .listener(index -> validateFields(v));
        bmbCustomizationView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the save add-on only a prompt is shown; otherwise the form is
                    // captured and SaveLoadFragment is pushed onto the back stack through
                    // loadFragment.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, v);
                    } else {
                        String chartType = getString(R.string.chart_type_bubble);
                        GraphProperties graphProperties = getGraphProperties();
                        Objects.requireNonNull(graphProperties);
                        loadFragment(new SaveLoadFragment(chartType, graphProperties),
                                getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder);

    }

    @Override
    public void showChartView(View v) {
        // Stores the flag SwitchViews returns, so onResume knows which view was last shown.
        isCustomizationViewEnabled = SwitchViews.showChartView(v, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View v) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(v, fragmentActivity);
    }

    @Override
    public void onBoomWillHide() {
        // Whenever either menu starts to close, the back button is set up again for the root view;
        // getView must be non-null here.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**
     * These OnBoomListener callbacks are required by the interface and do nothing; button actions
     * come from the per-builder listeners instead.
     */
    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onBoomDidShow() {

    }

    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }
}

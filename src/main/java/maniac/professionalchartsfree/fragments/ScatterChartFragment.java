/*
 * Builds a scatter chart from values typed into customization forms and switches one layout
 * between a customization view and a chart view. Four configuration objects own the form widgets
 * and their property models. The Apply button calls validateFields, which checks inputs in a fixed
 * order, then pairs x and y values (or y values with label indices) and hands the entries to
 * setGraph, which styles and redraws the chart. The same configuration objects write their state
 * into a GraphProperties for saving and read one back in loadGraph, which is how newInstance
 * arguments restore a saved chart. isCustomizationViewEnabled records which view is showing so
 * onResume can reopen the customization view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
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
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.ScatterConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

public class ScatterChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    /**
     * Cached in onCreateView and used by validation, formatting and menu code; it stays null until
     * the view is first created.
     */
    private Context context;

    /**
     * Cached together with context and handed to SwitchViews, which switches the views and sets up
     * the toolbar back button.
     */
    private FragmentActivity fragmentActivity;

    /**
     * The chart-view menu offers create, save to gallery and share; the customization-view menu
     * offers apply and save chart. This fragment listens for hide events on both.
     */
    private BoomMenuButton bmbChartView, bmbCustomizationView;

    /**
     * Replaced by a new list on every successful Apply, with one Entry per plotted point.
     */
    private ArrayList<Entry> scatterEntries;
    /**
     * Labels from the last Apply with custom labels on; setGraph hands this list to an
     * IndexAxisValueFormatter, so an entry at x = i is labelled labels.get(i).
     */
    private ArrayList<String> labels = new ArrayList<>();

    private ScatterChart scatterChart;

    private GeneralConfigurations generalConfigurations;
    private ScatterConfigurations scatterConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    private ScrollView mainScroll;

    /**
     * One padding object shared by the image of every menu button.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);

    /**
     * True while the customization view is showing; it is only set from the values SwitchViews
     * returns in showChartView and showCustomizationView.
     */
    private boolean isCustomizationViewEnabled = false;

    /**
     * Read from the fragment arguments in loadBundle; null means the forms start without loaded
     * values.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * Stores the properties under the same key loadBundle reads. The fragment must be created
     * through here, because loadBundle requires the arguments bundle to exist. Passing null is
     * allowed and makes onCreateView skip loadGraph.
     */
    public static ScatterChartFragment newInstance(GraphProperties graphProperties) {
        ScatterChartFragment scatterChartFragment = new ScatterChartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loaded_graph_properties", graphProperties);
        scatterChartFragment.setArguments(bundle);
        return scatterChartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scatter_chart, container, false);

        // Both are cached before any helper runs, because the configuration objects, menus and
        // validators all take them.
        context = getContext();
        fragmentActivity = getActivity();

        // Only fills loadedGraphProperties; using it waits until the configuration objects below
        // exist, because loadGraph writes into their widgets.
        loadBundle();

        scatterChart = rootView.findViewById(R.id.chart);
        mainScroll = rootView.findViewById(R.id.scatter_chart_main_scroll);
        bmbChartView = rootView.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = rootView.findViewById(R.id.bmb_customization_view);

        // Each configuration object is built from the root view and must exist before the menu
        // listeners, validateFields or loadGraph use it.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, rootView);
        scatterConfigurations = new ScatterConfigurations(getActivity(), context, rootView);
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, rootView);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, rootView);

        configureChartViewMenu(rootView);
        configureCustomizationViewMenu(rootView);

        // Fills the forms and opens the customization view. The chart itself is not drawn from the
        // loaded values until the user presses Apply.
        if (loadedGraphProperties != null) {
            loadGraph(rootView, loadedGraphProperties);
        }

        return rootView;
    }

    private void loadBundle() {
        Bundle bundle = this.getArguments();
        // Throws a NullPointerException when the fragment was created without arguments, meaning
        // it was not created through newInstance.
        Objects.requireNonNull(bundle);
        loadedGraphProperties = (GraphProperties) bundle.getSerializable("loaded_graph_properties");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back into view, for example by going Back from the save screen,
        // the customization view is reopened if it was showing. Otherwise nothing is switched.
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    /**
     * Swaps this fragment out of the main content container and adds the change to the back stack
     * under the given tag, so Back returns here. commitAllowingStateLoss does not throw if the
     * activity has already saved its state, but then the transaction may be lost when the activity
     * is restored.
     */
    private void loadFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(fragmentTag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //displaying title as toolbar title
        Objects.requireNonNull(getActivity()).setTitle("Scatter Chart");

        // Draws demo data as a placeholder. This runs after onCreateView, so a freshly loaded
        // chart also shows the demo data until Apply runs setGraph.
        ProfessionalCharts.utils.scatterDemoGraph(context, scatterChart);
    }

    private void validateFields(View rootView) {
        // Clears error markers left by an earlier attempt, so only problems found in this pass are
        // shown.
        ResetErrors.reset(context, rootView, generalConfigurations, scatterConfigurations);

        // Runs before any property getter below is read, as getGraphProperties does before saving.
        configureChecks();

        // Every failing check passes the offending field to configureBackButton and returns. A
        // later check therefore runs only after all earlier ones pass, and the user sees only the
        // first problem.
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        // Typed x values are needed only when custom labels are off. With labels on, the x
        // positions are label indices and the labels are checked in setValuesWithLabels.
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            if (FieldValidation.checkForError(scatterConfigurations.getEtScatterXVals(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterXValuesWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(scatterConfigurations.getEtScatterXVals(), fragmentActivity);
                return;
            }

            if (FieldValidation.checkCommaRepetition(scatterConfigurations.getEtScatterXVals(), mainScroll, scatterConfigurations.getScatterXValuesWrapper(), scatterConfigurations.getScatterConfigurationsLayout())) {
                SwitchViews.configureBackButton(scatterConfigurations.getEtScatterXVals(), fragmentActivity);
                return;
            }

            // checkAscending returns true when the parsed x values are in order, so the negated
            // call takes this branch only for out-of-order input.
            if (!FieldValidation.checkAscending(FormatValues.getEntries(context, scatterConfigurations.getEtScatterXVals()), scatterConfigurations.getEtScatterXVals(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterXValuesWrapper())) {
                SwitchViews.configureBackButton(scatterConfigurations.getEtScatterXVals(), fragmentActivity);
                return;
            }
        }

        if (FieldValidation.checkForError(scatterConfigurations.getEtScatterYVals(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterYValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(scatterConfigurations.getEtScatterYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(scatterConfigurations.getEtScatterYVals(), mainScroll, scatterConfigurations.getScatterYValuesWrapper(), scatterConfigurations.getScatterConfigurationsLayout())) {
            SwitchViews.configureBackButton(scatterConfigurations.getEtScatterYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(scatterConfigurations.getEtScatterLegend(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(scatterConfigurations.getEtScatterLegend(), fragmentActivity);
            return;
        }

        // checkForLimit returns true for an acceptable size, and getSize is read right after it to
        // get the size it parsed. If getSize yields 0, the default 25 is stored. For example, a
        // typed 40 is stored as "40". Sizes are kept as strings and parsed back to floats in
        // setGraph and in the limit-line setup.
        if (FieldValidation.checkForLimit(scatterConfigurations.getEtScatterShapeSize(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterShapeSizeWrapper(), 20, 100, "Please insert shape size between 20 and 100")) {
            if (FieldValidation.getSize() != 0) {
                scatterConfigurations.getScatterChartProperties().setShapeSize(String.valueOf(FieldValidation.getSize()));
            } else {
                scatterConfigurations.getScatterChartProperties().setShapeSize(String.valueOf(25));
            }
        } else {
            SwitchViews.configureBackButton(scatterConfigurations.getEtScatterShapeSize(), fragmentActivity);
            return;
        }

        // Same pattern for the value text size, with 8 as the default. This size also sets the
        // limit lines' text size and line width.
        if (FieldValidation.checkForLimit(scatterConfigurations.getEtScatterValueSize(), mainScroll, scatterConfigurations.getScatterConfigurationsLayout(), scatterConfigurations.getScatterValueSizeWrapper(), 8, 16, "Please insert value text size between 8 and 16")) {
            if (FieldValidation.getSize() != 0) {
                scatterConfigurations.getScatterChartProperties().setValueSize(String.valueOf(FieldValidation.getSize()));
            } else {
                scatterConfigurations.getScatterChartProperties().setValueSize(String.valueOf(8));
            }
        } else {
            SwitchViews.configureBackButton(scatterConfigurations.getEtScatterValueSize(), fragmentActivity);
            return;
        }

        // The label mode decides how the entries get their x coordinates.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(rootView);
        } else {
            setValuesWithoutLabels(rootView);
        }

    }

    /**
     * Pairs the i-th typed x value with the i-th y value. For example, x "1,2,3" and y "4,5,6"
     * give the points (1,4), (2,5) and (3,6).
     */
    private void setValuesWithoutLabels(View rootView) {
        float[] xValues = FormatValues.getEntries(context, scatterConfigurations.getEtScatterXVals());
        float[] yValues = FormatValues.getEntries(context, scatterConfigurations.getEtScatterYVals());

        // An empty x list, or x and y lists of different lengths, goes to the else branch. There
        // checkNumberOfEntries reports the count problem, and the field it returns is passed to
        // configureBackButton.
        if (xValues.length != 0 && xValues.length == yValues.length) {
            scatterEntries = new ArrayList<>();
            for (int i=0 ; i<xValues.length ; i++) {
                try {
                    scatterEntries.add(new Entry(xValues[i], yValues[i]));
                } catch (Exception e) {
                    // If adding one point throws, a toast shows the message and the loop goes on
                    // with the remaining points.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // Switches to the chart view before drawing. If no entries were built, the view still
            // switches but the chart keeps its previous data.
            showChartView(rootView);

            if (scatterEntries.size() != 0) {
                setGraph(scatterEntries);
            }
        } else {
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfEntries(xValues, yValues,
                            scatterConfigurations.getEtScatterXVals(), scatterConfigurations.getEtScatterYVals(),
                            mainScroll,
                            scatterConfigurations.getScatterConfigurationsLayout(),
                            scatterConfigurations.getScatterXValuesWrapper(), scatterConfigurations.getScatterYValuesWrapper(),
                            "Number of xValues are less than number of yValues",
                            "Number of yValues are less than number of xValues"
                    ), fragmentActivity);
        }
    }

    /**
     * Uses the index of each y value as its x coordinate, and the typed labels name those indices
     * on the x axis.
     */
    private void setValuesWithLabels(View rootView) {
        float[] yValues = FormatValues.getEntries(context, scatterConfigurations.getEtScatterYVals());
        // String.split drops trailing empty strings, so "A,B," gives two labels. The local array
        // shadows the labels field.
        String[] labels = generalConfigurations.getEtLabels().getText().toString().split(",");

        /*check if labels are provided or not */
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        // For example, y "4,5,6" with labels "A,B,C" gives (0,4), (1,5) and (2,6), with "A" shown
        // at x = 0. If the counts differ, checkNumberOfLabels reports which side is short.
        if (labels.length != 0 && yValues.length == labels.length) {
            scatterEntries = new ArrayList<>();

            for (int i=0 ; i<yValues.length ; i++) {
                try {
                    scatterEntries.add(new Entry(i, yValues[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // The field list is refilled in place rather than replaced, and setGraph reads the
            // field, not this local array.
            this.labels.clear();
            this.labels.addAll(Arrays.asList(labels));

            showChartView(rootView);

            if (scatterEntries.size() != 0) {
                setGraph(scatterEntries);
            }
        } else {
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfLabels(yValues, labels,
                            scatterConfigurations.getEtScatterYVals(), generalConfigurations.getEtLabels(),
                            mainScroll,
                            scatterConfigurations.getScatterConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(),
                            scatterConfigurations.getScatterYValuesWrapper(), generalConfigurations.getLabelsWrapper(),
                            "Number of yValues are less than provided labels",
                            "Number of labels are less than provided number of yValues"
                    ), fragmentActivity);
        }
    }

    /**
     * Rebuilds the whole chart configuration on each Apply. Every optional feature is first
     * switched off and then switched on only if its setting is enabled, so unchecking an option
     * takes effect on the next Apply.
     */
    private void setGraph(ArrayList<Entry> scatterEntries) {
        // The legend text becomes the label of the data set.
        ScatterDataSet scatterDataSet = new ScatterDataSet(scatterEntries, scatterConfigurations.getEtScatterLegend().getText().toString());

        scatterDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The net colour result comes from three calls. setColor replaces the list set here with
        // the single chosen colour, and the multi-colour check below puts the template back. So
        // multi-colour mode gives the template colours, and otherwise every point uses the chosen
        // colour.
        scatterDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        scatterDataSet.setHighlightEnabled(true);
        scatterDataSet.setDrawHighlightIndicators(true);
        scatterDataSet.setHighLightColor(Color.RED);

        scatterDataSet.setValueTextSize(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()));
        scatterDataSet.setValueTextColor(scatterConfigurations.getScatterValueColorSlider().getSelectedColor());

        /*setting shape size*/
        scatterDataSet.setScatterShapeSize(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getShapeSize()));

        /*Setting color of data set to selected color*/
        scatterDataSet.setColor(scatterConfigurations.getScatterShapeColorSlider().getSelectedColor());

        /*setting multi color scheme*/
        if (scatterConfigurations.getScatterChartProperties().getMultiColorsEnabled()) {
            scatterDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        }

        /*handling chart shape*/
        if (scatterConfigurations.getScatterChartProperties().getCircleEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        } else if (scatterConfigurations.getScatterChartProperties().getSquareEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        } else if (scatterConfigurations.getScatterChartProperties().getTriangleEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        } else if (scatterConfigurations.getScatterChartProperties().getCrossEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.X);
        } else if (scatterConfigurations.getScatterChartProperties().getUpEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CHEVRON_UP);
        } else if (scatterConfigurations.getScatterChartProperties().getDownEnabled()) {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CHEVRON_DOWN);
        } else {
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        }

        ScatterData scatterData = new ScatterData(scatterDataSet);
        // Values are hidden by default and drawn only when enabled. When drawn, they use the same
        // size and colour as the data set's own value settings.
        scatterData.setDrawValues(false);

        /*handling showing values on graph*/
        if (scatterConfigurations.getScatterChartProperties().getValuesEnabled()) {
            scatterData.setDrawValues(true);
            scatterData.setValueTextSize(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()));
            scatterData.setValueTextColor(scatterConfigurations.getScatterValueColorSlider().getSelectedColor());
        }

        scatterChart.setData(scatterData);

        // The legend, description, both y axes and the x axis each follow the same off-then-on
        // pattern.
        scatterChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            scatterChart.getLegend().setEnabled(true);
        }

        scatterChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            scatterChart.getDescription().setEnabled(true);
        }

        scatterChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            scatterChart.getAxisRight().setEnabled(true);
        }

        scatterChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            scatterChart.getAxisLeft().setEnabled(true);
        }

        scatterChart.getXAxis().setEnabled(false);

        // With both top and bottom enabled, the x axis is drawn on both sides. With only one
        // enabled, it is drawn on that side. With neither, it stays disabled.
        if ((generalConfigurations.getGeneralProperties().getTopAxisEnabled()) && (generalConfigurations.getGeneralProperties().getBottomAxisEnabled())) {
            scatterChart.getXAxis().setEnabled(true);
            scatterChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            scatterChart.getXAxis().setEnabled(true);
            scatterChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            scatterChart.getXAxis().setEnabled(true);
            scatterChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        scatterChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            scatterChart.setDrawMarkers(true);
            // The offset centres the marker horizontally over the touched point and lifts it above
            // by its height plus 25 pixels. For example, a marker 100 wide and 40 high is offset
            // by (-50, -65).
            CustomMarkerView markerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            markerView.setOffset(-(markerView.getWidth())/2f, -(markerView.getHeight()) - 25);
            scatterChart.setMarker(markerView);
        }

        /* takes care of removing old limit lines
         * else it would create too many number lines as button is clicked */
        resetLimitLines();

        // Both setups can add to the same axis. Each reads the value size stored by
        // validateFields, so this method is only valid after a successful validation.
        setupLowerLimitLine();
        setupUpperLimitLine();

        // Grid lines follow the same reset pattern. The y-grid setting controls the left and right
        // axes together.
        scatterChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            scatterChart.getXAxis().setDrawGridLines(true);
        }

        scatterChart.getAxisLeft().setDrawGridLines(false);
        scatterChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            scatterChart.getAxisLeft().setDrawGridLines(true);
            scatterChart.getAxisRight().setDrawGridLines(true);
        }

        /*setting min and max values on x-axis*/
        XAxis xAxis = scatterChart.getXAxis();
        // Pads the x range by one unit on each side so the edge points are not drawn on the axis
        // bounds. For example, x values 1 to 3 give an axis from 0 to 4, and label indices 0 to 2
        // give -1 to 3.
        xAxis.setAxisMaximum(scatterData.getXMax()+1);
        xAxis.setAxisMinimum(scatterData.getXMin()-1);

        // The formatter is replaced on every Apply, so it always reflects the current label list
        // or the plain numbers.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            scatterChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        } else {
            /* clears labels left over from an earlier apply with custom labels */
            scatterChart.getXAxis().setValueFormatter(null);
        }

        // The description text is set even when the description is disabled; it only shows once it
        // is enabled.
        scatterChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());

        // Animates the points rising along the y axis over 1000 milliseconds.
        scatterChart.animateY(1000);

        /*Updating scatterChart*/
        scatterChart.notifyDataSetChanged();
        // notifyDataSetChanged recomputes the chart's ranges from the new data, and invalidate
        // then asks for a redraw.
        scatterChart.invalidate();
    }

    /**
     * Clears only the x axis and the left axis, the two axes the limit-line setup methods ever add
     * to. Without this, each Apply would add new lines on top of the old ones.
     */
    private void resetLimitLines() {
        scatterChart.getAxisLeft().removeAllLimitLines();
        scatterChart.getXAxis().removeAllLimitLines();
    }

    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            // An empty field is stored as "0", and a value of 0 draws no line, so leaving the
            // field blank turns the line off. A non-empty field keeps only the first value
            // FormatValues parses from it.
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }

            // The label is stored even when no line is drawn, so it is kept in saved properties.
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            // A non-numeric value was reported with a toast and stored as 0 above, so the parse
            // always gets a number.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine limitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());

                limitLine.setEnabled(true);

                limitLine.setLineWidth(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()) / 4);

                limitLine.setTextSize(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()));

                limitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                limitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                // If the x-axis option is checked the line goes on the x axis, otherwise on the
                // left axis if its option is checked. If neither is checked, the line goes on the
                // x axis and that checkbox and property are set, so the form and later saves match
                // what is drawn.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    scatterChart.getXAxis().addLimitLine(limitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    scatterChart.getAxisLeft().addLimitLine(limitLine);
                } else {
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    scatterChart.getXAxis().addLimitLine(limitLine);
                }
            }
        }
    }

    /**
     * Works the same way as the lower limit line, but with the upper line's own fields, colour
     * slider and axis options. An empty field or a value of 0 draws nothing.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }

            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine limitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());

                limitLine.setEnabled(true);

                limitLine.setLineWidth(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()) / 4);

                limitLine.setTextSize(Float.parseFloat(scatterConfigurations.getScatterChartProperties().getValueSize()));

                limitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                limitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    scatterChart.getXAxis().addLimitLine(limitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    scatterChart.getAxisLeft().addLimitLine(limitLine);
                } else {
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    scatterChart.getXAxis().addLimitLine(limitLine);
                }
            }
        }
    }

    /**
     * Builds a new GraphProperties on every call from the current form state, without validating
     * it. It is used to hand the current chart settings to the save screen.
     */
    @Override
    public GraphProperties getGraphProperties() {
        /*first configure the checks for enabling and disabling then move ahead*/
        configureChecks();

        /*creating GraphProperties object*/
        GraphProperties graphProperties = new GraphProperties();

        //---------------------------------------- Save General Configurations --------------------------------------//
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);

        //---------------------------------------- Save Scatter Configurations --------------------------------------//
        scatterConfigurations.saveScatterConfigurations(scatterConfigurations, graphProperties);

        //---------------------------------------- Save LowerLimitLines Configurations --------------------------------------//
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);

        //---------------------------------------- Save UpperLimitLines Configurations --------------------------------------//
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        return graphProperties;
    }

    /**
     * Runs each configuration's check step before their properties are read, both for validation
     * and for saving.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        scatterConfigurations.configureScatterChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Pushes each section of the saved properties into its form, then opens the customization view
     * so the user can review and Apply. The chart is not redrawn here.
     */
    @Override
    public void loadGraph(View view, GraphProperties graphProperties) {

        //---------------------------------------- Load General Configurations --------------------------------------//
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);

        //---------------------------------------- Load Scatter Configurations --------------------------------------//
        scatterConfigurations.loadScatterConfigurations(scatterConfigurations, graphProperties);

        //---------------------------------------- Load LowerLimitLines Configurations --------------------------------------//
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);

        //---------------------------------------- Load UpperLimitLines Configurations --------------------------------------//
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        showCustomizationView(view);

        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void configureChartViewMenu(View rootView) {
        // The HAM_3 piece and button layouts pair with the three builders added below.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbChartView.setOnBoomListener(this);

        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Create goes back to the customization forms to edit the chart.
                    showCustomizationView(rootView);
                });
        bmbChartView.addBuilder(builder1);

        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // A timestamp makes each saved image name distinct.
                    ChartSnapshot.saveImageRequest(context, getActivity(), scatterChart, "ScatterChart " + FormatValues.timeStamp());
                });
        bmbChartView.addBuilder(builder2);

        HamButton.Builder builder3 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Shares an image of the chart as it is currently drawn.
                    ChartSnapshot.shareRequest(context, scatterChart, getActivity());
                });
        bmbChartView.addBuilder(builder3);
    }

    @Override
    public void configureCustomizationViewMenu(View rootView) {
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        // The HAM_2 layouts pair with the two builders added below.
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbCustomizationView.setOnBoomListener(this);

        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Apply runs the whole validation and, if it passes, draws the chart.
                    validateFields(rootView);
                });
        bmbCustomizationView.addBuilder(builder1);

        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Saving needs the load/save add-on; without it a snackbar is shown instead.
                    // With it, SaveLoadFragment receives a snapshot of the current form state and
                    // is pushed onto the back stack, so returning triggers onResume here.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, rootView);
                    } else {
                        loadFragment(new SaveLoadFragment(getString(R.string.chart_type_scatter), getGraphProperties()), getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder2);

    }

    @Override
    public void showChartView(View rootView) {
        // The flag from SwitchViews is what onResume later checks.
        isCustomizationViewEnabled = SwitchViews.showChartView(rootView, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View rootView) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(rootView, fragmentActivity);
    }

    @Override
    public void onBoomWillHide() {
        // Whenever either menu closes, the back button is set up again against the whole root
        // view. getView must not be null at that point.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**
     * The remaining OnBoomListener callbacks do nothing here; only onBoomWillHide acts.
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

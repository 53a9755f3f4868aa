/*
 * Builds a line chart screen where the user fills in a customization form and draws the result on
 * a chart. Tapping Apply in the customization menu runs validateFields, which checks the fields in
 * a fixed order and stops at the first failure. On success it builds the Entry list either from
 * x/y pairs or from y values indexed 0..n-1 with custom labels, then setGraph styles the data set
 * and chart from the four configuration objects. The configuration objects, lineEntries, labels
 * and the view flag are shared across these methods. getGraphProperties and loadGraph move the
 * form state into and out of a GraphProperties object for the save/load screen. The fragment must
 * carry an arguments bundle, normally set by newInstance.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
import maniac.professionalchartsfree.models.LineConfigurations;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Implements the menu-building, view-switching and save/load interfaces and serves as the
 * OnBoomListener for both menus. Of the listener callbacks, only onBoomWillHide does any work; the
 * buttons themselves are handled by each builder's own listener.
 */
public class LineChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface,
        SaveLoadInterface, OnBoomListener {
    /**
     * Stays null until the first Apply that passes validation. After that, each successful Apply
     * replaces it with a new list before setGraph reads it.
     */
    private ArrayList<Entry> lineEntries;
    /**
     * Rebuilt from scratch inside setGraph on every Apply, so settings from an earlier Apply never
     * carry over into the data set.
     */
    private LineDataSet lineDataSet;
    /**
     * X-axis label texts used only in custom-labels mode. setValuesWithLabels refills this list
     * and setGraph hands it to IndexAxisValueFormatter. A local array of the same name in
     * setValuesWithLabels shadows it, so this.labels must be used there.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Cached in onCreateView because the menu builders, the validations and the toasts all need it
     * later, in click callbacks.
     */
    private Context context;
    private FragmentActivity fragmentActivity;
    private LineChart lineChart;
    /**
     * Handed to every FieldValidation check, together with the layout and wrapper of the field
     * being checked.
     */
    private ScrollView mainScroll;

    /**
     * The four configuration objects are built against the inflated view in onCreateView. They
     * must exist before loadGraph, the menus' click listeners or getGraphProperties use them.
     */
    private LineConfigurations lineConfigurations;
    private GeneralConfigurations generalConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    /**
     * Menu shown with the chart, which holds three buttons: create, save to gallery and share.
     */
    private BoomMenuButton bmbChartView;
    /**
     * Menu shown with the customization form, which holds two buttons: apply and save chart.
     */
    private BoomMenuButton bmbCustomizationView;
    /**
     * One padding object shared by the images of all five HamButtons, with 20 on every side.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);

    /**
     * Holds the value returned by SwitchViews each time the view switches. It lives on the
     * fragment instance rather than the view, so onResume can restore the customization view after
     * the view has been recreated.
     */
    private boolean isCustomizationViewEnabled = false;
    /**
     * Read from the arguments in loadBundle. A null value means a fresh chart with no saved
     * settings to load.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any state has to
     * travel in the arguments bundle.
     */
    public LineChartFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the properties under the same key that loadBundle reads. Passing null is allowed and
     * simply means nothing is loaded. Creating the fragment this way matters because loadBundle
     * throws if the arguments are missing.
     */
    public static LineChartFragment newInstance(GraphProperties loadedGraphProperties) {
        LineChartFragment lineChartFragment = new LineChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);
        lineChartFragment.setArguments(args);
        return lineChartFragment;
    }

    /**
     * The order of setup matters here. Context and activity are cached first, then the arguments
     * are read, views looked up and configuration objects built, then the menus wired. Only after
     * all of that can a loaded graph be written into the form.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        // Must be set before configureChartViewMenu and configureCustomizationViewMenu run, since
        // both read colors through it.
        context = getContext();
        fragmentActivity = getActivity();

        // Sets loadedGraphProperties so the null check below can decide whether to load.
        loadBundle();

        lineChart = view.findViewById(R.id.chart);
        mainScroll = view.findViewById(R.id.line_chart_main_scroll);
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        // Each configuration object receives the inflated view. They are built before loadGraph
        // because it writes the loaded values into them.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view);
        lineConfigurations = new LineConfigurations(getActivity(), context, view, R.id.line_configurations, getString(R.string.line_config));
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view);

        // The click listeners capture this view, so later clicks act on this particular inflation
        // of the layout.
        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        // Loading fills the form, switches to the customization view and shows a success toast. It
        // does not draw the chart; drawing happens only on Apply.
        if(loadedGraphProperties != null)
            loadGraph(view, loadedGraphProperties);

        return view;
    }

    /***
     * This method loads the serialized bundle if found
     */
    private void loadBundle() {
        // getArguments returns null for a fragment made with the bare constructor and no
        // setArguments call, and requireNonNull then throws a NullPointerException.
        Bundle bundle = getArguments();
        Objects.requireNonNull(bundle);
        // A bundle without this key yields null, which onCreateView treats as "nothing to load".
        loadedGraphProperties = (GraphProperties) bundle.getSerializable("loaded_graph_properties");
    }

    /**
     * Replaces whatever fragment is in the content_main container with the given one.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // Pushing onto the back stack under the tag lets the back button return to this fragment.
        // The fragment instance survives, which keeps isCustomizationViewEnabled.
        fragmentTransaction.addToBackStack(tag);
        // Commits even after the activity has saved its state, at the cost that this transaction
        // can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set every time the view is created, so the title is right again after returning from the
        // back stack.
        Objects.requireNonNull(getActivity()).setTitle("Line Chart");

        //// Send the list for getting demo values
        ProfessionalCharts.utils.lineDemoGraph(context, lineEntries, lineDataSet, lineChart);
    }

    /**
     * When the flag says the customization view was showing last, it is shown again. This covers a
     * view recreated after coming back from the save/load screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isCustomizationViewEnabled)
            showCustomizationView(this.getView());
    }

    /**
     * Checks run in this order: description, then x values (only without custom labels: present,
     * no repeats, ascending), then y values (present, no repeats), legend, line width, circle
     * radius and value text size. Each failure hands the failing field to configureBackButton and
     * returns, so only the first problem found is reported on each Apply.
     */
    private void validateFields(View view) {
        // configureChecks runs before any property is read, so flags such as
        // getCustomLabelsEnabled match the current checkbox states.
        ResetErrors.reset(context, view, generalConfigurations, lineConfigurations);
        configureChecks();

        /////////////////////////////////////////// Chart Description Validation ////////////////////////////////////////////
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            // The failing field is passed on so SwitchViews can set up the back button for it
            // before the method returns.
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        /////////////////////////////////////////// Custom Labels Validation ////////////////////////////////////////////
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            //// xVals Validation
            if (FieldValidation.checkForError(lineConfigurations.getEtXVals(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                    lineConfigurations.getxValuesWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

            //// For validating duplication
            if (FieldValidation.checkCommaRepetition(lineConfigurations.getEtXVals(), mainScroll, lineConfigurations.getxValuesWrapper(), lineConfigurations.getLineConfigurationsLayout())) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

            //// For validating ascending order
            float[] xEntries = FormatValues.getEntries(context, lineConfigurations.getEtXVals());
            // Unlike checkForError and checkCommaRepetition, checkAscending returns true when the
            // field passes, hence the negation. The same is true of checkForLimit below.
            if (!FieldValidation.checkAscending(xEntries, lineConfigurations.getEtXVals(), mainScroll, lineConfigurations.getLineConfigurationsLayout(), lineConfigurations.getxValuesWrapper())) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }
        }

        /////////////////////////////////////////// yValues Validation ////////////////////////////////////////////
        if (FieldValidation.checkForError(lineConfigurations.getEtYVals(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                lineConfigurations.getyValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(lineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        //// For validating duplication
        if (FieldValidation.checkCommaRepetition(lineConfigurations.getEtYVals(), mainScroll, lineConfigurations.getyValuesWrapper(), lineConfigurations.getLineConfigurationsLayout())) {
            SwitchViews.configureBackButton(lineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        /////////////////////////////////////////// Chart Legend Validation ////////////////////////////////////////////
        if (FieldValidation.checkForError(lineConfigurations.getEtLegend(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                lineConfigurations.getLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(lineConfigurations.getEtLegend(), fragmentActivity);
            return;
        }

        /////////////////////////////////////////// Line Width Validation ////////////////////////////////////////////
        if (FieldValidation.checkForLimit(lineConfigurations.getEtLineWidth(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                lineConfigurations.getLineWidthWrapper(), 1, 10, "Please insert line width between 1 and 10")) {
            // getSize is read right after its own checkForLimit call and before the next check
            // runs, because it is a static accessor not tied to any one field. A size of 0 is
            // replaced by the range minimum of 1, so the stored width is never 0. Widths are
            // stored as strings and parsed back in setGraph.
            if(FieldValidation.getSize() != 0)
                lineConfigurations.getLineChartProperties().setLineWidth(String.valueOf(FieldValidation.getSize()));
            else
                lineConfigurations.getLineChartProperties().setLineWidth(String.valueOf(1));
        }
        else{
            SwitchViews.configureBackButton(lineConfigurations.getEtLineWidth(), fragmentActivity);
            return;
        }

        /////////////////////////////////////////// Circle Radius Validation ////////////////////////////////////////////
        if (FieldValidation.checkForLimit(lineConfigurations.getEtCircleSize(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                lineConfigurations.getCircleSizeWrapper(), 5, 10, "Please insert circle radius between 5 and 10")) {
            // Same pattern with the range 5 to 10. A size of 0 falls back to 5, which also keeps
            // the hole radius computed in setGraph (radius / 2) at 2.5 or more.
            if(FieldValidation.getSize() != 0)
                lineConfigurations.getLineChartProperties().setCircleRadius(String.valueOf(FieldValidation.getSize()));
            else
                lineConfigurations.getLineChartProperties().setCircleRadius(String.valueOf(5));
        }
        else{
            SwitchViews.configureBackButton(lineConfigurations.getEtCircleSize(), fragmentActivity);
            return;
        }

        /////////////////////////////////////////// Value Text Size Validation ////////////////////////////////////////////
        if (FieldValidation.checkForLimit(lineConfigurations.getEtValueSize(), mainScroll, lineConfigurations.getLineConfigurationsLayout(),
                lineConfigurations.getValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {
            // Same pattern with the range 8 to 16, falling back to 8. This value also sizes the
            // text of both limit lines.
            if(FieldValidation.getSize() != 0)
                lineConfigurations.getLineChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            else
                lineConfigurations.getLineChartProperties().setValueTextSize(String.valueOf(8));
        }
        else{
            SwitchViews.configureBackButton(lineConfigurations.getEtValueSize(), fragmentActivity);
            return;
        }

        ////////////////////////////////// Setting up values when labels and description in place //////////////////////
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            setValuesWithLabels(view);
        ////////////////////////////////// Setting up values when labels and description not in place ///////////////////
        else
            setValuesWithoutLabels(view);
    }

    /***
     * This method will run when custom labels not added
     * @param view is provided so that graph view and menu changes can be done.
     */
    private void setValuesWithoutLabels(@NonNull View view) {
        // Both fields have already passed their presence and duplicate checks in validateFields,
        // and the x values have passed the ascending check.
        float[] xEntries = FormatValues.getEntries(context, lineConfigurations.getEtXVals());
        float[] yEntries = FormatValues.getEntries(context, lineConfigurations.getEtYVals());

        ////////////////////// When the number of xEntries and yEntries doesn't match ////////////////////////////
        if (xEntries.length == 0 || xEntries.length != yEntries.length) {

            // Both messages are passed in. checkNumberOfEntries decides which field and message to
            // flag, and its result is the view handed to configureBackButton. An empty x array
            // also takes this branch, even when the y array is empty too.
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfEntries(xEntries, yEntries,
                            lineConfigurations.getEtXVals(), lineConfigurations.getEtYVals(),
                            mainScroll,
                            lineConfigurations.getLineConfigurationsLayout(),
                            lineConfigurations.getxValuesWrapper(), lineConfigurations.getyValuesWrapper(),
                            "Number of xValues are less than number of yValues",
                            "Number of yValues are less than number of xValues"),
                    fragmentActivity);
            return;
        }

        //// If size is equal, then add values
        lineEntries = new ArrayList<>();
        // Entries are paired by position. For example, x "1,2,3" with y "4,5,6" gives (1,4), (2,5)
        // and (3,6). Because the lengths are equal, every index is in range. An exception from one
        // entry is shown as a toast and that point is skipped.
        for (int i = 0; i < xEntries.length; i++) {
            try {
                lineEntries.add(new Entry(xEntries[i], yEntries[i]));
            } catch (Exception e) {
                Toast.makeText(this.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        //// Enables chart view
        showChartView(view);

        //// Setup graph
        if (lineEntries.size() != 0) {
            // The chart view has already been switched to above. If every entry failed, the chart
            // is left as it was instead of receiving an empty data set.
            setGraph(lineEntries);
        }
    }

    /***
     * This will run when custom labels added
     * @param view is provided so that graph view and menu changes can be done.
     */
    private void setValuesWithLabels(@NonNull View view) {
        // The y values have already been validated in validateFields. Here only the labels and the
        // counts still need checking.
        float[] yEntries = FormatValues.getEntries(context, lineConfigurations.getEtYVals());

        //// Checking for labels only when labels are enabled
        String customLabels = generalConfigurations.getEtLabels().getText().toString();
        // String.split drops trailing empty strings. So "a,b" gives 2 labels, while ",," gives a
        // length of 0, which the count check below treats as a mismatch.
        String[] labels = customLabels.split(",");
        // These checks run on the raw field text, whereas the count comparison further down uses
        // the split array.
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        //// For validating duplication
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        ///////////// When the number of yEntries and labels doesn't match ////////////////
        if (labels.length == 0 || yEntries.length != labels.length) {

            // For example, y "5,7,9" with labels "Jan,Feb" gives 3 against 2 and lands here.
            // checkNumberOfLabels picks the field and message to flag.
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfLabels(yEntries, labels,
                            lineConfigurations.getEtYVals(), generalConfigurations.getEtLabels(),
                            mainScroll,
                            lineConfigurations.getLineConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(),
                            lineConfigurations.getyValuesWrapper(), generalConfigurations.getLabelsWrapper(),
                            "Number of yValues are less than provided labels",
                            "Number of labels are less than provided number of yValues"),
                    fragmentActivity);
            return;
        }

        //// If size is equal, then add values according to counter
        lineEntries = new ArrayList<>();
        // The x value is the index, so point i sits at x = i and IndexAxisValueFormatter prints
        // labels[i] under it. For example, y "5,7" with "Jan,Feb" gives (0,5) labelled Jan and
        // (1,7) labelled Feb.
        for (int i = 0; i < yEntries.length; i++) {
            try {
                lineEntries.add(new Entry(i, yEntries[i]));
            } catch (Exception e) {
                Toast.makeText(this.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        //// Add labels
        this.labels.clear();
        // The field is refilled because setGraph reads this.labels rather than the local array.
        // Clearing it first removes labels left over from an earlier Apply.
        this.labels.addAll(Arrays.asList(labels));

        //// Enables chart view
        showChartView(view);

        //// Setup graph
        if (lineEntries.size() != 0) {
            // Same guard as in setValuesWithoutLabels: setGraph runs only when at least one entry
            // was added.
            setGraph(lineEntries);
        }
    }

    /***
     * This method will setup visuals of graph which will be the same regardless of the labels added or not
     * @param lineEntries which are required to setup lineDataSet
     */
    private void setGraph(ArrayList<Entry> lineEntries) {
        /////////////////////////// Graph properties setup ///////////////////////////////
        /* This section of the code is responsible for making changes to the graph according to fields selected */
        //// Setup LineDataSet
        lineDataSet = new LineDataSet(lineEntries, lineConfigurations.getEtLegend().getText().toString());
        // Values are plotted against the left axis, which is also the only y axis that limit lines
        // are added to.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        lineDataSet.setHighlightEnabled(true);

        //// Setup Line Properties
        //// Setup Mode
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // Set to LINEAR first and switched to CUBIC_BEZIER only when the flag is on. Most toggles
        // below follow this reset-then-enable pattern, so each Apply fully defines the state.
        if (lineConfigurations.getLineChartProperties().getCubicEnabled())
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        //// Setup Circle Mode
        lineDataSet.setDrawCircles(false);
        if (lineConfigurations.getLineChartProperties().getCirclesEnabled())
            lineDataSet.setDrawCircles(true);

        //// Setup Circle Hole Mode
        lineDataSet.setDrawCircleHole(false);
        if (lineConfigurations.getLineChartProperties().getCircleHolesEnabled())
            lineDataSet.setDrawCircleHole(true);

        //// Dash Line
        if (lineConfigurations.getLineChartProperties().getDashedLineEnabled()) {
            // Dash, gap and phase are all three times the line width. For example, a width of 2
            // gives a dash of 6, a gap of 6 and a phase of 6. The width string is always set by
            // validateFields before setGraph runs, so the parse gets a number.
            float lineSpaceLength = Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()) * 3;
            lineDataSet.enableDashedLine(lineSpaceLength, lineSpaceLength, lineSpaceLength);
        }


        //// Fill color mode enabled
        lineDataSet.setDrawFilled(false);
        // The fill reuses the color chosen with the line color slider, so line and fill always
        // match.
        if (lineConfigurations.getLineChartProperties().getFillColorEnabled()) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(lineConfigurations.getLineColorSlider().getSelectedColor());
        }

        //// Draw highlight active
        lineDataSet.setDrawHighlightIndicators(true);
        // The highlight indicators drawn at a tapped point use a fixed red rather than any of the
        // sliders.
        lineDataSet.setHighLightColor(Color.RED);

        //// Setup Circle Properties
        //// Setup Line Color
        lineDataSet.setColor(lineConfigurations.getLineColorSlider().getSelectedColor());

        //// Setup LineWidth
        lineDataSet.setLineWidth(Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()));

        //// Setup Circle Color
        lineDataSet.setCircleColor(lineConfigurations.getCircleColorSlider().getSelectedColor());

        //// Setup Circle Radius
        lineDataSet.setCircleRadius(Float.parseFloat(lineConfigurations.getLineChartProperties().getCircleRadius()));

        //// Setup Circle Hole Radius
        float circleHoleSize = Float.parseFloat(lineConfigurations.getLineChartProperties().getCircleRadius()) / 2;
        // The hole is half the circle radius. For example, a radius of 6 gives a hole of 3.
        lineDataSet.setCircleHoleRadius(circleHoleSize);

        //// Setup Point Value Text Size
        lineDataSet.setValueTextSize(Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()));

        //// Setup Point Value Text Color
        lineDataSet.setValueTextColor(lineConfigurations.getValueColorSlider().getSelectedColor());

        //// Create LineData
        LineData dataSets = new LineData(lineDataSet);
        // Point values stay hidden unless the point-values flag is set.
        dataSets.setDrawValues(false);
        if(lineConfigurations.getLineChartProperties().getPointValuesEnabled())
            dataSets.setDrawValues(true);

        //// Setting data
        lineChart.setData(dataSets);

        //// Setup Legend Enabled
        lineChart.getLegend().setEnabled(false);
        // From here the settings go on the LineChart, which is the same object across every Apply.
        // Turning each option off before turning it on ensures that unchecking a box on a later
        // Apply really hides the element.
        if (generalConfigurations.getGeneralProperties().getLegendEnabled())
            lineChart.getLegend().setEnabled(true);

        //// Setup Chart Description Enabled
        lineChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled())
            lineChart.getDescription().setEnabled(true);

        //// Setup rightAxis Enabled
        lineChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled())
            lineChart.getAxisRight().setEnabled(true);

        //// Setup leftAxis Enabled
        lineChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled())
            lineChart.getAxisLeft().setEnabled(true);

        //// Setup xAxis Enabled
        lineChart.getXAxis().setEnabled(false);
        // Both top and bottom selected gives BOTH_SIDED, only one gives that side, and neither
        // leaves the x axis disabled by the line above.
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineChart.getXAxis().setEnabled(true);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            lineChart.getXAxis().setEnabled(true);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineChart.getXAxis().setEnabled(true);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        //// Setup MarkerView Enabled
        lineChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            lineChart.setDrawMarkers(true);
            CustomMarkerView mv = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            // Shifting by minus half the width centers the marker on the point horizontally, and
            // shifting by minus the height minus 25 places it above the point.
            mv.setOffset(-mv.getWidth() / 2f, -mv.getHeight() - 25);
            lineChart.setMarker(mv);
        }

        //// Limit Lines Follow after this
        resetLimitLines();

        ////Setup LowerLimit Line
        setupLowerLimitLine();
        ////Setup UpperLimit Line
        setupUpperLimitLine();

        //// Setup xAxis Grid Enabled
        lineChart.getXAxis().setDrawGridLines(false);
        // Grid lines are drawn only along the x axis, following the x grid flag.
        if (generalConfigurations.getGeneralProperties().getxGridEnabled())
            lineChart.getXAxis().setDrawGridLines(true);

        //// Setup yAxis Grid Enabled
        lineChart.getAxisLeft().setDrawGridLines(false);
        // The y grid flag controls the grid of both the left and the right axis together.
        lineChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            lineChart.getAxisLeft().setDrawGridLines(true);
            lineChart.getAxisRight().setDrawGridLines(true);
        }

        //// Adjust Graph Size by one point
        XAxis xAxis = lineChart.getXAxis();
        // Pads the x range by one unit on each side so the end points are not drawn on the edge.
        // Entries at x 1..5 give an axis of 0..6, and in labels mode indices 0..n-1 give -1..n.
        xAxis.setAxisMaximum(dataSets.getXMax() + 1);
        xAxis.setAxisMinimum(dataSets.getXMin() - 1);

        //// If custom labels are selected
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        else
            lineChart.getXAxis().setValueFormatter(null);


        //// Set graph description
        lineChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());

        //// Invalidate Graphs and Run Animation
        lineChart.animateY(1000);
        // Made after setData and all styling, so the chart recalculates from the new data set
        // before the redraw. The preceding animateY call starts a 1000 ms vertical animation.
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * This method will remove all limitLines
     */
    private void resetLimitLines() {
        // Only the left axis and the x axis are cleared, because those are the only axes the setup
        // methods add limit lines to. This runs before each setup, so repeated Applies do not
        // stack old lines.
        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.getXAxis().removeAllLimitLines();
    }

    /**
     * This method's responsibility is to set up the LowerLimitLine according to customizations made
     */
    private void setupLowerLimitLine() {
        // Does nothing unless the lower limit line is enabled. An empty value field is stored as
        // "0". Otherwise element [0] of the parsed entries is used, so only the first number
        // counts when several are typed.
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty())
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            else
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));

            // The label is stored even when the value turns out to be 0 and no line is drawn, so a
            // saved chart keeps it.
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            // A value of 0 means no line is drawn, so a limit line at exactly 0 cannot be shown. A
            // non-numeric value was reported with a toast and stored as 0 above.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                //// Setup Lower limit Line
                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                // The line width and text size reuse the chart line's validated settings. The line
                // and its text share the lower limit line's slider color.
                lowerLimitLine.setEnabled(true);
                lowerLimitLine.setLineWidth(Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()));
                lowerLimitLine.setTextSize(Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()));
                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                /// Adding LowerLine according to user selection
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    lineChart.getXAxis().addLimitLine(lowerLimitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    lineChart.getAxisLeft().addLimitLine(lowerLimitLine);
                } else {
                    /// If not provided, then explicitly set the xAxis one default
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    lineChart.getXAxis().addLimitLine(lowerLimitLine);
                }
            }
        }
    }

    /**
     * This method's responsibility is to set up the UpperLimitLine according to customizations made
     */
    private void setupUpperLimitLine() {
        // Mirrors setupLowerLimitLine but with the upper limit line's fields, slider and flags. An
        // empty field stores "0", and only the first parsed number is used.
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty())
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            else
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));

            // Kept even when no line ends up drawn, as with the lower line.
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            // As with the lower line, 0 means no line is drawn, and non-numeric text was stored
            // as 0.
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                //// Setup Upper limit Line
                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                // Width and text size again come from the chart line's validated settings. Color
                // comes from the upper limit line's own slider.
                upperLimitLine.setEnabled(true);
                upperLimitLine.setLineWidth(Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()));
                upperLimitLine.setTextSize(Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()));
                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                /// Adding upper line according to user selection
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    lineChart.getXAxis().addLimitLine(upperLimitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    lineChart.getAxisLeft().addLimitLine(upperLimitLine);
                } else {
                    /// If not provided, then explicitly set the xAxis one default
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    lineChart.getXAxis().addLimitLine(upperLimitLine);
                }
            }
        }
    }

    /**
     * Collects the user added graph properties so that they can be handed to the SaveLoad Fragment
     *
     * @return the graphProperties added by the user, combined into a single instance
     * of GraphProperties Class for the ease of retrieval
     */
    @Override
    public GraphProperties getGraphProperties() {
        // Syncs the property objects with the checkboxes first, so the saved flags match what the
        // user currently sees even if Apply was never tapped.
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();

        // Each configuration writes its own part into the one shared GraphProperties instance. The
        // order of these calls does not change which parts get filled.
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        lineConfigurations.saveLineConfigurations(lineConfigurations, graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        return graphProperties;
    }

    /**
     * This method fills the customization fields with a loaded graph and shows the customization view
     *
     * @param graphProperties is the graphProperties of the graph to load
     */
    @Override
    public void loadGraph(View view, GraphProperties graphProperties) {
        // Fills the form from the saved properties in the same grouping that getGraphProperties
        // used to save them.
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        lineConfigurations.loadLineConfigurations(lineConfigurations, graphProperties);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        // Shows the form rather than the chart, since nothing has been drawn yet; the user still
        // has to tap Apply.
        showCustomizationView(view);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This will configure general, line and limit line configurations depending upon the checkboxes selected
     */
    private void configureChecks() {
        // Called by both validateFields and getGraphProperties, so both see flags that match the
        // current checkbox states.
        generalConfigurations.configureGeneralChecks();
        lineConfigurations.configureLineChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    @Override
    public void configureChartViewMenu(View view) {
        // The three builders added below match the HAM_3 piece and button placement.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        // This fragment is the OnBoomListener, so closing this menu reaches onBoomWillHide.
        bmbChartView.setOnBoomListener(this);

        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // The create button switches back to the customization form that the captured
                    // view belongs to.
                    showCustomizationView(view);
                });
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // The image name is "LineChart " followed by FormatValues.timeStamp(), so each
                    // save gets its own name.
                    ChartSnapshot.saveImageRequest(context, getActivity(), lineChart, "LineChart " + FormatValues.timeStamp());
                });
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Shares the current contents of the chart as drawn.
                    ChartSnapshot.shareRequest(context, lineChart, getActivity());
                });
        bmbChartView.addBuilder(builder);
    }

    @Override
    public void configureCustomizationViewMenu(View view) {
        // The two builders added below match the HAM_2 placement.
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
                .listener(index -> {
                    // Apply is the only path that validates the form and draws the chart.
                    validateFields(view);
                });
        bmbCustomizationView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the load/save add-on, a snackbar is shown and nothing is saved.
                    if(!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    }else{
                        String chartType = getString(R.string.chart_type_line);
                        // Gathers the current form state, including the checkbox states synced by
                        // configureChecks, into a new GraphProperties.
                        GraphProperties graphProperties = this.getGraphProperties();
                        Objects.requireNonNull(graphProperties);
                        SaveLoadFragment saveLoadFragment = new SaveLoadFragment(chartType, graphProperties);
                        // Opens the save/load screen on the back stack, so back returns here and
                        // onResume restores the customization view.
                        loadFragment(saveLoadFragment, getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder);
    }

    @Override
    public void showChartView(View view) {
        // Keeps the flag in line with the view now shown, so onResume does not reopen the form
        // after the chart has been displayed.
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View view) {
        // Also reached from onResume, the create button and loadGraph. Each of them leaves the
        // flag in line with the visible view.
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }

    @Override
    public void onBoomWillHide() {
        // Runs whenever either menu starts to close and resets the back button against the
        // fragment's root view. getView must not be null at that moment, or requireNonNull throws.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**** For compiling purposes only ****/
    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onBoomDidShow() {

    }

    /**
     * Left empty because each HamButton.Builder carries its own listener, which handles that
     * button's click.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }
}

/*
 * Lets the user type values for a line series and a bar series, checks them, and draws both on one
 * combined chart with optional limit lines. Tapping Apply in the customization menu runs
 * validateFields, which checks each input in a fixed order and stops at the first bad one. Valid
 * input goes to setValuesWithoutLabels or setValuesWithLabels, which build the entry lists, switch
 * to the chart view and call setGraph. setGraph reads the five configuration objects created in
 * onCreateView to style the data sets, axes, legend, marker and limit lines. Saved settings arrive
 * as a serialized GraphProperties argument and are written into the configuration widgets by
 * loadGraph; getGraphProperties gathers them back for saving.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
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
import maniac.professionalchartsfree.models.BarConfigurations;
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
 * Serves as the listener for both boom menus; only onBoomWillHide does any work, since each menu
 * button carries its own click listener.
 */
public class LineAndBarChartFragment extends Fragment implements BoomMenuButtonInterface,
        SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    private BoomMenuButton bmbChartView;
    private BoomMenuButton bmbCustomizationView;

    private Context context;
    private FragmentActivity fragmentActivity;

    /**
     * The same padding of 20 on each side is passed to all five menu buttons, three in the chart
     * menu and two in the customization menu.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);

    /**
     * Records which of the two views is in front; it is set only from the results of showChartView
     * and showCustomizationView, and onResume reads it.
     */
    private boolean isCustomizationViewEnabled = false;

    private ScrollView mainScroll;

    private CombinedChart lineBarChart;

    /**
     * Both lists are rebuilt from scratch on every successful apply, and setGraph reads both, so
     * they must be filled before it runs.
     */
    private ArrayList<Entry> lineEntries;
    private ArrayList<BarEntry> barEntries;
    /**
     * Holds the x-axis labels for custom-labels mode; setValuesWithLabels refills it in place and
     * setGraph hands it to the axis formatter. It starts empty, and the numeric x-value path
     * leaves it unchanged.
     */
    private ArrayList<String> labels = new ArrayList<>();

    private GeneralConfigurations generalConfigurations;
    private LineConfigurations lineConfigurations;
    private BarConfigurations barConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    /**
     * Holds the settings passed in through newInstance; when it is null, onCreateView skips
     * loadGraph and the editor opens without loaded values.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * The empty public constructor lets the framework recreate the fragment, but arguments must
     * still be supplied, because loadBundle requires a Bundle.
     */
    public LineAndBarChartFragment() {
    }

    /**
     * Stores the properties under the key that loadBundle reads back; null may be passed, and it
     * leads to an editor with nothing loaded.
     */
    public static LineAndBarChartFragment newInstance(GraphProperties loadGraphProperties) {
        LineAndBarChartFragment fragment = new LineAndBarChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadGraphProperties);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_and_bar_chart, container, false);

        // Context and activity are cached because the menu listeners, validation and view
        // switching all use them after this method returns.
        context = getContext();
        fragmentActivity = getActivity();

        // The arguments are read before any widget exists, but they are acted on only at the end
        // of this method, once the configurations that loadGraph fills have been built.
        loadBundle();

        lineBarChart = view.findViewById(R.id.chart);

        mainScroll = view.findViewById(R.id.bar_line_chart_main_scroll);

        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        // All five configuration objects are bound to this inflated view, so they must exist
        // before the menus are set up, because the menu listeners call validateFields and
        // getGraphProperties on them.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view);
        lineConfigurations = new LineConfigurations(getActivity(), context, view, R.id.line_configurations, getString(R.string.line_config));
        barConfigurations = new BarConfigurations(getActivity(), context, view, R.id.bars_configurations, getString(R.string.bar_config));
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view);

        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        // Loading runs last, after every configuration object it writes to has been created.
        if (loadedGraphProperties != null) {
            loadGraph(view, loadedGraphProperties);
        }

        return view;
    }

    private void loadBundle() {
        Bundle bundle = getArguments();
        // Throws NullPointerException when the fragment was created without arguments, for example
        // through the bare constructor instead of newInstance.
        Objects.requireNonNull(bundle);
        loadedGraphProperties = (GraphProperties) bundle.getSerializable("loaded_graph_properties");
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the customization view is shown again if it was the one in front;
        // otherwise no view switch happens here.
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    /**
     * Replaces whatever sits in the activity's content_main container and records the step on the
     * back stack under tag, so Back returns to this fragment.
     */
    private void loadFragment(Fragment fragment, String tag) {
        Objects.requireNonNull(getActivity());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost that the change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity());
        getActivity().setTitle("Line and Bar Chart");
        // The shared lineBarDemoGraph helper fills the chart as soon as the view exists; a later
        // apply replaces that data through setGraph.
        ProfessionalCharts.utils.lineBarDemoGraph(context, lineBarChart, false);
    }

    /**
     * Each failing check points the back button at the offending field through configureBackButton
     * and returns, so each tap reports only the first problem in the order below.
     */
    private void validateFields(View view) {

        // Clears errors left from the previous attempt and runs configureChecks first, because the
        // branches below read the configurations' flags, such as getCustomLabelsEnabled.
        ResetErrors.reset(context, view, generalConfigurations, lineConfigurations, barConfigurations);
        configureChecks();

        // checkForError returns true when the field fails, which is why a true result leads to an
        // early return.
        if (FieldValidation.checkForError(
                generalConfigurations.getEtDescription(), mainScroll, // scrollView
                generalConfigurations.getGeneralConfigurationsLayout(), // layout
                generalConfigurations.getDescriptionWrapper(), // wrapper
                "Please provide text to display as description") // message
        ) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(),
                    fragmentActivity);
            return;
        }

        // X values are typed only in numeric mode; with custom labels, the x positions come from
        // label indexes, so these three x-field checks are skipped.
        if (!(generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())) {

            if (FieldValidation.checkForError(
                    lineConfigurations.getEtXVals(), mainScroll, // scrollView
                    lineConfigurations.getLineConfigurationsLayout(), // layout
                    lineConfigurations.getxValuesWrapper(), // wrapper
                    "Please provide values for xAxis") // message
            ) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

            if (FieldValidation.checkCommaRepetition(
                    lineConfigurations.getEtXVals(), mainScroll, // scrollView
                    lineConfigurations.getxValuesWrapper(), // wrapper
                    lineConfigurations.getLineConfigurationsLayout()) // layout
            ) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

            // Unlike the checks above, checkAscending signals failure by returning false, and it
            // is given the parsed numbers rather than the raw text.
            if (!FieldValidation.checkAscending(
                    FormatValues.getEntries(context, lineConfigurations.getEtXVals()),
                    lineConfigurations.getEtXVals(), // editText
                    mainScroll, // scrollView
                    lineConfigurations.getLineConfigurationsLayout(),// layout
                    lineConfigurations.getxValuesWrapper()) // wrapper
            ) {
                SwitchViews.configureBackButton(lineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

        }

        // Line y values are required in both modes, and so are the legend and the three size
        // fields below.
        if (FieldValidation.checkForError(
                lineConfigurations.getEtYVals(), mainScroll, // scrollView
                lineConfigurations.getLineConfigurationsLayout(), // layout
                lineConfigurations.getyValuesWrapper(), // wrapper
                "Please provide values for yAxis") // message
        ) {
            SwitchViews.configureBackButton(lineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(
                lineConfigurations.getEtYVals(), mainScroll, // scrollView
                lineConfigurations.getyValuesWrapper(), // wrapper
                lineConfigurations.getLineConfigurationsLayout()) // layout
        ) {
            SwitchViews.configureBackButton(lineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(
                lineConfigurations.getEtLegend(), mainScroll, // scrollView
                lineConfigurations.getLineConfigurationsLayout(), // layout
                lineConfigurations.getLegendWrapper(), // wrapper
                "Please provide text to display on legend") // message
        ) {
            SwitchViews.configureBackButton(lineConfigurations.getEtLegend(), fragmentActivity);
            return;
        }

        // checkForLimit returns true on success and leaves the parsed number in
        // FieldValidation.getSize(). A size of 0 is replaced by the range minimum, so a width of 4
        // is stored as "4" and a 0 as "1". The width is kept as a string, and setGraph parses it
        // back with Float.parseFloat.
        if (FieldValidation.checkForLimit(
                lineConfigurations.getEtLineWidth(), mainScroll, // scrollView
                lineConfigurations.getLineConfigurationsLayout(), // layout
                lineConfigurations.getLineWidthWrapper(), // wrapper
                1, 10, // min, max
                "Please insert line width between 1 and 10") // message
        ) {
            // Each getSize read comes directly after its own checkForLimit call, because the
            // number comes from that static helper and not from the field itself.
            if (FieldValidation.getSize() != 0) {
                lineConfigurations.getLineChartProperties().setLineWidth(
                        String.valueOf(FieldValidation.getSize()));
            } else {
                lineConfigurations.getLineChartProperties().setLineWidth("1");
            }
        } else {
            SwitchViews.configureBackButton(lineConfigurations.getEtLineWidth(),
                    fragmentActivity);
            return;
        }

        // Follows the same pattern with a range of 5 to 10 and a fallback of 5; setGraph also uses
        // this radius for the circle hole, at half its size.
        if (FieldValidation.checkForLimit(
                lineConfigurations.getEtCircleSize(), mainScroll, // scrollView
                lineConfigurations.getLineConfigurationsLayout(), // layout
                lineConfigurations.getCircleSizeWrapper(), // wrapper
                5, 10, // min, max
                "Please insert circle radius between 5 and 10") // message
        ) {
            if (FieldValidation.getSize() != 0) {
                lineConfigurations.getLineChartProperties().setCircleRadius(
                        String.valueOf(FieldValidation.getSize()));
            } else {
                lineConfigurations.getLineChartProperties().setCircleRadius("5");
            }
        } else {
            SwitchViews.configureBackButton(lineConfigurations.getEtCircleSize(),
                    fragmentActivity);
            return;
        }

        // Sets the line value text size, from 8 to 16 with a fallback of 8. It also feeds the size
        // and width of both limit lines.
        if (FieldValidation.checkForLimit(
                lineConfigurations.getEtValueSize(), mainScroll, // scrollView
                lineConfigurations.getLineConfigurationsLayout(), // layout
                lineConfigurations.getValueSizeWrapper(), // wrapper
                8, 16, // min, max
                "Please insert text size between 8 and 16") // message
        ) {
            if (FieldValidation.getSize() != 0) {
                lineConfigurations.getLineChartProperties().setValueTextSize(
                        String.valueOf(FieldValidation.getSize()));
            } else {
                lineConfigurations.getLineChartProperties().setValueTextSize("8");
            }
        } else {
            SwitchViews.configureBackButton(lineConfigurations.getEtValueSize(),
                    fragmentActivity);
            return;
        }

        // Bar y values are always required; bars have no x field of their own and take their x
        // positions from the line x values or from the label indexes.
        if (FieldValidation.checkForError(
                barConfigurations.getEtBarYVals(), mainScroll, // scrollView
                barConfigurations.getBarsConfigurationsLayout(), // layout
                barConfigurations.getBarYValuesWrapper(), // wrapper
                "Please provide values for yAxis") // message
        ) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(
                barConfigurations.getEtBarYVals(), mainScroll, // scrollView
                barConfigurations.getBarYValuesWrapper(), // wrapper
                barConfigurations.getBarsConfigurationsLayout()) // layout
        ) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(
                barConfigurations.getEtBarLegend(), mainScroll, // scrollView
                barConfigurations.getBarsConfigurationsLayout(), // layout
                barConfigurations.getBarLegendWrapper(), // wrapper
                "Please provide text to display on legend") // message
        ) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarLegend(),
                    fragmentActivity);
            return;
        }

        // The bar value size is stored as a number, unlike the line sizes, which are strings;
        // setGraph passes it to the bar data set unchanged.
        if (FieldValidation.checkForLimit(
                barConfigurations.getEtBarValueSize(), mainScroll, // scrollView
                barConfigurations.getBarsConfigurationsLayout(), // layout
                barConfigurations.getBarValueSizeWrapper(), // wrapper
                8, 16, // min, max
                "Please insert text size between 8 and 16") // message
        ) {
            if (FieldValidation.getSize() != 0) {
                barConfigurations.getBarChartProperties().setBarValueSize(
                        FieldValidation.getSize());
            } else {
                barConfigurations.getBarChartProperties().setBarValueSize(8);
            }
        } else {
            SwitchViews.configureBackButton(barConfigurations.getEtBarValueSize(),
                    fragmentActivity);
            return;
        }

        // This point is reached only when every check has passed; the flag read here is the one
        // configureChecks refreshed at the top.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(view);
        } else {
            setValuesWithoutLabels(view);
        }

    }

    /**
     * In numeric mode, line entries pair x[i] with y[i] and the bars reuse the same x values, so
     * x, line y and bar y must all have the same count. Example: x 1,2,3, line y 4,5,6 and bar y
     * 7,8 pass the first test but fail the second, and the mismatch goes to
     * checkNumberOfEntriesForCommonX.
     */
    private void setValuesWithoutLabels(View view) {

        float[] xVals = FormatValues.getEntries(context, lineConfigurations.getEtXVals());
        float[] yVals = FormatValues.getEntries(context, lineConfigurations.getEtYVals());

        // An empty x list also falls through to the else branch, where checkNumberOfEntries
        // decides which field to report.
        if (xVals.length != 0 && (xVals.length == yVals.length)) {

            lineEntries = new ArrayList<>();

            for (int i = 0; i < xVals.length; i++) {
                // Equal lengths are checked above, so the catch only reports, in a toast, any
                // exception raised while building an entry, and the loop then goes on to the next
                // index.
                try {
                    lineEntries.add(new Entry(xVals[i], yVals[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // The x field is parsed a second time for the bars; it holds the same text, so cxVals
            // has the same values as xVals.
            float[] cxVals = FormatValues.getEntries(context, lineConfigurations.getEtXVals());
            float[] barYVals = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());

            if (cxVals.length != 0 && (cxVals.length == barYVals.length)) {

                barEntries = new ArrayList<>();

                for (int j = 0; j < cxVals.length; j++) {

                    try {
                        barEntries.add(new BarEntry(cxVals[j], barYVals[j]));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // The view switches to the chart before setGraph fills it.
                showChartView(view);
                setGraph();

            } else {

                // The result of the count helper goes to configureBackButton in the same place
                // where the other checks pass the failing field.
                SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(
                        cxVals, barYVals,
                        lineConfigurations.getEtXVals(), barConfigurations.getEtBarYVals(), // editText
                        mainScroll, // scrollView
                        barConfigurations.getBarsConfigurationsLayout(), // layout 01
                        lineConfigurations.getLineConfigurationsLayout(), // layout 02
                        lineConfigurations.getxValuesWrapper(), barConfigurations.getBarYValuesWrapper(), // wrapper
                        "Number of xAxis values should be equal to number of yAxis values", // message 01
                        "Number of yAxis values should be equal to number of xAxis values"), // message 02
                        fragmentActivity
                );

            }

        } else {

            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(
                    xVals, yVals,
                    lineConfigurations.getEtXVals(), lineConfigurations.getEtYVals(), // editText
                    mainScroll, // scrollView
                    lineConfigurations.getLineConfigurationsLayout(), // layout
                    lineConfigurations.getxValuesWrapper(), lineConfigurations.getyValuesWrapper(), // wrapper
                    "Number of xAxis values should be equal to number of yAxis values", // message 01
                    "Number of yAxis values should be equal to number of xAxis values"), // message 02
                    fragmentActivity
            );

        }

    }

    /**
     * In label mode, the x positions are the indexes 0, 1, 2 and so on, which the
     * IndexAxisValueFormatter in setGraph turns back into text. With labels Jan,Feb,Mar, line y
     * 1,2,3 and bars 4,5,6, the entries land at x 0, 1 and 2.
     */
    private void setValuesWithLabels(View view) {

        float[] yVals = FormatValues.getEntries(context, lineConfigurations.getEtYVals());
        float[] barYVals = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());
        // This local array shadows the labels field, and the field is overwritten only further
        // down, once all counts match. Splitting happens before the checks, but an empty labels
        // field is still caught by checkForError before any length test runs.
        String[] labels = generalConfigurations.getEtLabels().getText().toString().split(",");

        if (FieldValidation.checkForError(
                generalConfigurations.getEtLabels(), mainScroll, // scrollView
                generalConfigurations.getGeneralConfigurationsLayout(), // layout
                generalConfigurations.getLabelsWrapper(), // wrapper
                "You enabled custom labels so please provide custom labels for xAxis") // message
        ) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(
                generalConfigurations.getEtLabels(), mainScroll, // scrollView
                generalConfigurations.getLabelsWrapper(), // wrapper
                generalConfigurations.getGeneralConfigurationsLayout()) // layout
        ) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        // Line and bar counts are compared first; the label count is tested only after they agree,
        // and then only against the bar count.
        if (yVals.length != barYVals.length) {
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfEntriesForCommonX(yVals, barYVals,
                            lineConfigurations.getEtYVals(), barConfigurations.getEtBarYVals(), // editText
                            mainScroll, // scrollView
                            barConfigurations.getBarsConfigurationsLayout(), // layout 01
                            lineConfigurations.getLineConfigurationsLayout(), // layout 02
                            lineConfigurations.getyValuesWrapper(),
                            barConfigurations.getBarYValuesWrapper(), // wrapper
                            "Number of yAxis values of line should be equal to number of provided labels", // message 01
                            "Number of yAxis values of bars should be equal to number of provided labels"), // message 02
                    fragmentActivity
            );
        } else if ((labels.length != 0) && (barYVals.length == labels.length)) {

            // This branch is reached with equal line, bar and label counts, so index i is valid in
            // both value arrays.
            lineEntries = new ArrayList<>();
            barEntries = new ArrayList<>();

            for (int i = 0; i < barYVals.length; i++) {
                try {
                    barEntries.add(new BarEntry(i, barYVals[i]));
                    lineEntries.add(new Entry(i, yVals[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // The field list is cleared and refilled rather than replaced, so it holds the last
            // set of labels that passed.
            this.labels.clear();
            this.labels.addAll(Arrays.asList(labels));

            showChartView(view);

            // setGraph is skipped when no bar entry was built, for example if every add in the
            // loop threw.
            if (barEntries.size() != 0) {
                setGraph();
            }

        } else {

            // At this point the bar and label counts differ or the label array is empty;
            // checkNumberOfLabels chooses which of the two fields to send the user back to.
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfLabels(
                            barYVals, labels,
                            barConfigurations.getEtBarYVals(), generalConfigurations.getEtLabels(), // editText
                            mainScroll, // scrollView
                            barConfigurations.getBarsConfigurationsLayout(), // layout 01
                            generalConfigurations.getGeneralConfigurationsLayout(), // layout 02
                            barConfigurations.getBarYValuesWrapper(), // wrapper 01
                            generalConfigurations.getLabelsWrapper(), // wrapper 02
                            "Number of bar's yValues are less than provided labels", // message 01
                            "Number of labels are less than provided number of bar's yValues"), // message 02
                    fragmentActivity
            );

        }

    }

    /**
     * Builds new line and bar data sets from lineEntries and barEntries, applies every styling
     * option and then installs the combined data. It relies on validateFields having stored the
     * width, radius and text-size strings that it parses with Float.parseFloat.
     */
    private void setGraph() {

        LineDataSet lineSet = new LineDataSet(lineEntries, "" + lineConfigurations.getEtLegend().getText().toString()); // add entries to dataset
        // The line is scaled by the left y axis and the bars by the right one, so the two series
        // have separate y scales.
        lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The later setColor call sets the line color from the slider's choice.
        lineSet.setColors(ColorTemplate.COLORFUL_COLORS);
        lineSet.setHighlightEnabled(true);
        // Each option starts in its off or default state and is switched on only when the matching
        // flag is set.
        lineSet.setMode(LineDataSet.Mode.LINEAR);
        if (lineConfigurations.getLineChartProperties().getCubicEnabled()) {
            lineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        lineSet.setDrawCircles(false);
        if (lineConfigurations.getLineChartProperties().getCirclesEnabled()) {
            lineSet.setDrawCircles(true);
        }

        lineSet.setDrawCircleHole(false);
        if (lineConfigurations.getLineChartProperties().getCircleHolesEnabled()) {
            lineSet.setDrawCircleHole(true);
        }

        if (lineConfigurations.getLineChartProperties().getDashedLineEnabled()) {
            // Dash and gap lengths are three times the line width, and the phase uses the same
            // value, so a width of 2 gives 6 on, 6 off.
            float dashes = Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()) * 3;
            lineSet.enableDashedLine(dashes, dashes, dashes);
        }

        lineSet.setDrawFilled(false);
        if (lineConfigurations.getLineChartProperties().getFillColorEnabled()) {
            lineSet.setDrawFilled(true);
            // The fill takes the same color as the line, from the line color slider.
            lineSet.setFillColor(lineConfigurations.getLineColorSlider().getSelectedColor());
        }

        lineSet.setDrawHighlightIndicators(true);
        lineSet.setHighLightColor(Color.RED);

        lineSet.setColor(lineConfigurations.getLineColorSlider().getSelectedColor());
        lineSet.setLineWidth(Float.parseFloat(lineConfigurations.getLineChartProperties().getLineWidth()));

        lineSet.setCircleColor(lineConfigurations.getCircleColorSlider().getSelectedColor());
        lineSet.setCircleRadius(Float.parseFloat(lineConfigurations.getLineChartProperties().getCircleRadius()));
        // The hole radius is half the circle radius, so a radius of 8 gives a hole of 4.
        lineSet.setCircleHoleRadius(Float.parseFloat(lineConfigurations.getLineChartProperties().getCircleRadius()) / 2);

        lineSet.setValueTextSize(Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()));
        lineSet.setValueTextColor(lineConfigurations.getValueColorSlider().getSelectedColor());

        LineData lineData = new LineData(lineSet);
        if (lineConfigurations.getLineChartProperties().getPointValuesEnabled()) {
            lineData.setDrawValues(true);
        } else {
            lineData.setDrawValues(false);
        }

        BarDataSet barSet = new BarDataSet(barEntries, "" + barConfigurations.getEtBarLegend().getText().toString()); // add entries to dataset
        // Bars follow the right axis. With multi-color on they cycle through the template colors;
        // otherwise every bar gets the slider color.
        barSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        if (barConfigurations.getBarChartProperties().getMultiColorsEnabled()) {
            barSet.setColors(ColorTemplate.COLORFUL_COLORS);
        } else {
            barSet.setColor(barConfigurations.getBarColorSlider().getSelectedColor());
        }

        barSet.setValueTextSize(barConfigurations.getBarChartProperties().getBarValueSize());
        barSet.setValueTextColor(barConfigurations.getBarValueColorSlider().getSelectedColor());

        // Bar value labels are drawn only when getBarValuesEnabled is set.
        BarData barData = new BarData(barSet);
        barData.setDrawValues(false);
        if (barConfigurations.getBarChartProperties().getBarValuesEnabled()) {
            barData.setDrawValues(true);
        }

        CombinedData combinedData = new CombinedData();

        // CombinedData keeps bar data and line data in separate slots, so the second setData call
        // does not replace the first.
        combinedData.setData(barData);
        combinedData.setData(lineData);

        // The chart object lives on between applies, so each element is first switched off and
        // then re-enabled from its flag; this way, turning an option off takes effect on the next
        // apply.
        lineBarChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            lineBarChart.getLegend().setEnabled(true);
        }

        lineBarChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            lineBarChart.getDescription().setEnabled(true);
        }

        lineBarChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            lineBarChart.getAxisRight().setEnabled(true);
        }

        lineBarChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            lineBarChart.getAxisLeft().setEnabled(true);
        }

        // The x axis shows on both sides when top and bottom are both on, on one side when only
        // one is on, and stays disabled when neither is on.
        lineBarChart.getXAxis().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()
                && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineBarChart.getXAxis().setEnabled(true);
            lineBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            lineBarChart.getXAxis().setEnabled(true);
            lineBarChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineBarChart.getXAxis().setEnabled(true);
            lineBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Old limit lines are removed before the new ones are added; otherwise each apply would
        // stack another copy on the axis.
        resetLimitLines();
        setupLowerLimitLine();
        setupUpperLimitLine();

        // Values sit above the bars unless the inside-values option draws them inside.
        lineBarChart.setDrawValueAboveBar(true);
        if (barConfigurations.getBarChartProperties().getInsideValuesEnabled()) {
            lineBarChart.setDrawValueAboveBar(false);
        }

        // A granularity of 1 stops the x axis from labelling values in between, such as 0.5, which
        // matters in label mode, where every x is a whole index.
        XAxis xAxis = lineBarChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(true);

        // The range extends one unit past the outermost bars so that the edge bars fit: bars at x
        // 0 to 4 give an axis from -1 to 5.
        xAxis.setAxisMaximum(barData.getXMax() + 1);
        xAxis.setAxisMinimum(barData.getXMin() - 1);

        // The legend is set again here from the same flag as earlier, with the same result.
        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            lineBarChart.getLegend().setEnabled(true);
        } else {
            lineBarChart.getLegend().setEnabled(false);
        }

        lineBarChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            lineBarChart.setDrawMarkers(true);
            // A new marker is built on each apply while markers are enabled; the offset centers it
            // horizontally over the point and lifts it by its own height plus 25.
            CustomMarkerView markerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            markerView.setOffset(-markerView.getWidth() / 2f, -markerView.getHeight() - 25);
            lineBarChart.setMarker(markerView);
        }

        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            // IndexAxisValueFormatter maps x value i to labels[i], which matches the index x
            // positions used in label mode.
            lineBarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        } else {
            lineBarChart.getXAxis().setValueFormatter(null);
        }

        // Grid lines were switched on a few steps above; this flag overrides that with the user's
        // choice.
        lineBarChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            lineBarChart.getXAxis().setDrawGridLines(true);
        }

        // One y-grid flag controls the grid lines of both the left and the right axis.
        lineBarChart.getAxisLeft().setDrawGridLines(false);
        lineBarChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            lineBarChart.getAxisLeft().setDrawGridLines(true);
            lineBarChart.getAxisRight().setDrawGridLines(true);
        }

        lineBarChart.getXAxis().setGranularityEnabled(true);
        lineBarChart.getXAxis().setGranularity(1f);

        // Asks for one axis label per bar, so five bars give a label count of five.
        lineBarChart.getXAxis().setLabelCount(barSet.getEntryCount());

        // The description text is taken straight from the field, which validateFields has already
        // checked is not empty.
        lineBarChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());

        // The data goes in last, after all axis and legend settings; the chart is then animated
        // over 1000 ms, told that its data changed and redrawn.
        lineBarChart.setData(combinedData);
        lineBarChart.animateY(1000);
        lineBarChart.notifyDataSetChanged();
        lineBarChart.invalidate();

    }

    /**
     * Only the left and x axes are cleared, because the limit-line setup methods add lines only to
     * those two.
     */
    private void resetLimitLines() {
        lineBarChart.getAxisLeft().removeAllLimitLines();
        lineBarChart.getXAxis().removeAllLimitLines();
    }

    /**
     * Stores the typed value and label in the lower limit line properties, then draws the line
     * only if its value is not 0. A value of 0 therefore means no line, so a limit exactly at 0
     * cannot be shown.
     */
    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {

            // Both tests are true exactly when the field is empty, so an empty field becomes "0"
            // and skips the line; any other text is parsed by getEntries, which reports text that
            // is not numeric with a toast and gives 0.
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("")
                    && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                // Only element 0 of the parsed array is used, so any later comma-separated values
                // have no effect.
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(
                    lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            // The value travels through the properties object as a string and is parsed back here.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {

                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()),
                        lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());

                lowerLimitLine.setEnabled(true);

                // Limit line width is a quarter of the limit text size below, so the line thickens
                // with the value text; the text size averages the line and bar value sizes, so
                // line text 16 and bar text 8 give text 12 and width 3.
                lowerLimitLine.setLineWidth(
                        (Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()) +
                                barConfigurations.getBarChartProperties().getBarValueSize()) / 2f / 4
                );
                lowerLimitLine.setTextSize(
                        (Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()) +
                                barConfigurations.getBarChartProperties().getBarValueSize()) / 2f
                );

                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                // The x axis wins when both axis flags are set. When neither is set, the x axis is
                // used, and its checkbox and flag are updated to match, so a later save records
                // that choice.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    lineBarChart.getXAxis().addLimitLine(lowerLimitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    lineBarChart.getAxisLeft().addLimitLine(lowerLimitLine);
                } else {
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    lineBarChart.getXAxis().addLimitLine(lowerLimitLine);
                }

            }

        }
    }

    /**
     * Mirrors setupLowerLimitLine for the upper line: an empty or zero value means no line, the
     * width and text size follow the averaged value text size, and placement prefers the x axis.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {

            // As with the lower line, both tests hold only when the field is empty.
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("")
                    && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(
                    upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {

                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()),
                        upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                upperLimitLine.setEnabled(true);

                upperLimitLine.setLineWidth(
                        (Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()) +
                                barConfigurations.getBarChartProperties().getBarValueSize()) / 2f / 4
                );
                upperLimitLine.setTextSize(
                        (Float.parseFloat(lineConfigurations.getLineChartProperties().getValueTextSize()) +
                                barConfigurations.getBarChartProperties().getBarValueSize()) / 2f
                );

                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    lineBarChart.getXAxis().addLimitLine(upperLimitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    lineBarChart.getAxisLeft().addLimitLine(upperLimitLine);
                } else {
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    lineBarChart.getXAxis().addLimitLine(upperLimitLine);
                }

            }

        }
    }

    /**
     * Gathers every configuration into a new GraphProperties for saving; configureChecks runs
     * first so that each configuration's checks are refreshed before it is copied.
     */
    @Override
    public GraphProperties getGraphProperties() {
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        lineConfigurations.saveLineConfigurations(lineConfigurations, graphProperties);
        barConfigurations.saveBarConfigurations(barConfigurations, graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        return graphProperties;
    }

    /**
     * Goes through the same five configurations in the same order used for saving and loading.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        lineConfigurations.configureLineChecks();
        barConfigurations.configureBarChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Writes saved properties into each configuration's widgets and then opens the customization
     * view; the chart itself is redrawn only when Apply is pressed.
     */
    @Override
    public void loadGraph(View view, GraphProperties graphProps) {
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProps);
        lineConfigurations.loadLineConfigurations(lineConfigurations, graphProps);
        barConfigurations.loadBarConfigurations(barConfigurations, graphProps);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProps);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProps);
        showCustomizationView(view);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Sets up the chart-view menu with three buttons: open the customization view, save a snapshot
     * to the gallery and share the chart.
     */
    @Override
    public void configureChartViewMenu(View view) {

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
                .listener(index -> showCustomizationView(view));
        bmbChartView.addBuilder(builder1);

        // The saved image name ends with FormatValues.timeStamp(), so each file name carries the
        // time of that save.
        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(
                        context, getActivity(),
                        lineBarChart, "LineAndBarChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builder2);

        HamButton.Builder builder3 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, lineBarChart, getActivity()));
        bmbChartView.addBuilder(builder3);

    }

    /**
     * Sets up the customization menu with two buttons: Apply runs validateFields on the view
     * captured here, and Save opens the save-and-load screen.
     */
    @Override
    public void configureCustomizationViewMenu(View view) {

        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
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
                .listener(index -> validateFields(view));
        bmbCustomizationView.addBuilder(builder1);

        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Saving needs the load/save add-on; without it, a snackbar is shown instead
                    // of opening SaveLoadFragment.
                    if (ProfessionalCharts.isLoadSaveAddonActivated()) {
                        String chartType = getString(R.string.chart_type_line_bar);
                        // Properties are collected when the button is tapped, so the saved
                        // settings are whatever is on screen, even if Apply was never pressed.
                        GraphProperties graphProperties = getGraphProperties();
                        Objects.requireNonNull(graphProperties);
                        loadFragment(new SaveLoadFragment(
                                chartType, graphProperties), getString(R.string.save_load_fragment_tag));
                    } else {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    }
                });
        bmbCustomizationView.addBuilder(builder2);

    }

    /**
     * The helper's result records which view is now in front, for onResume.
     */
    @Override
    public void showChartView(View view) {
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View view) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }

    /**
     * Taps are handled by each button's own listener, so this callback has nothing to do.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }

    /**
     * Whenever a menu starts to close, the back button is pointed at the whole fragment view;
     * requireNonNull throws if that view has already been destroyed.
     */
    @Override
    public void onBoomWillHide() {
        View view = getView();
        Objects.requireNonNull(view);
        SwitchViews.configureBackButton(view, fragmentActivity);
    }

    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onBoomDidShow() {

    }
}
